/*
 * Adds a drag thumb to a vertical RecyclerView. draw paints an orange bar at the right edge, and
 * the bar's top follows the scroll offset. A touch-down near that edge makes the view take over
 * the gesture by setting dragging. While dragging is set, onTouchEvent maps the finger's height to
 * an adapter position, jumps there, and clears the flag on up or cancel. Both the drawing and the
 * dragging are skipped when the content fits inside the view.
 */
package com.melvara.vehicle.ownerinfo.lib.recycleview.ScrollBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView with a thumb at its right edge that shows where the list stands and, when
 * dragged, jumps the list to the matching row.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final Paint thumbPaint = new Paint();
    /**
     * Both sizes are converted from dp to pixels once, at construction. With density 2, the 6 dp
     * width becomes 12 px and the 48 dp height becomes 96 px.
     */
    private final int thumbWidth;
    private final int thumbHeight;
    /**
     * onInterceptTouchEvent sets this on a down inside the edge zone, and onTouchEvent clears it
     * on up or cancel. While it is true, every touch goes to the jump logic instead of normal
     * scrolling.
     */
    private boolean dragging;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = Math.round(6 * density);
        thumbHeight = Math.round(48 * density);
        thumbPaint.setColor(Color.parseColor("#FF6F00"));
        // Makes the framework call draw on this view instead of skipping it, which is what paints
        // the thumb.
        setWillNotDraw(false);
    }

    private boolean canScroll() {
        // True only when the content is taller than the visible area. Both the thumb and the drag
        // zone depend on it.
        return computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!canScroll()) {
            return;
        }
        int scrollable = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // The top runs from 0 at the start to height minus thumbHeight at the end. For example,
        // height 1000, thumb 96, offset 450 of 900 gives 904 * 0.5 = 452. canScroll guarantees
        // scrollable > 0, so this never divides by zero.
        float top = (getHeight() - thumbHeight) * computeVerticalScrollOffset() / (float) scrollable;
        canvas.drawRect(getWidth() - thumbWidth, top, getWidth(), top + thumbHeight, thumbPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The touch zone is three thumb widths wide: with width 1080 and a 12 px thumb, x must be
        // at least 1044. Returning true takes the whole gesture away from RecyclerView's own
        // scrolling and from the children.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && canScroll()
                && e.getX() >= getWidth() - 3 * thumbWidth) {
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Clamped to 0..1, so dragging above or below the view lands on the first or last row.
        float fraction = Math.max(0f, Math.min(1f, e.getY() / getHeight()));
        if (count > 0) {
            // For example, 200 items with the finger at a quarter of the height gives round(0.25 *
            // 199) = round(49.75) = 50.
            scrollToPosition(Math.round(fraction * (count - 1)));
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        // Repaints the thumb at the new scroll offset.
        invalidate();
        return true;
    }
}
