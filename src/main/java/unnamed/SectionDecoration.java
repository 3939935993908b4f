/*
 * Item decoration that groups office rows by the state string from OfficeListAdapter.getSection.
 * getItemOffsets reserves a header strip above each row whose state differs from the previous
 * row's, and onDraw paints a light band with the state name into that gap. Both methods move the
 * adapter's cursor, so the cursor must be sorted by state for each state to get a single header.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the section (the office's state) as a header above the first row of each state.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final OfficeListAdapter adapter;
    private final int headerHeight;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(OfficeListAdapter adapter) {
        this.adapter = adapter;
        // Uses the system density rather than the view's context. With density 3, the header is 96
        // px high and the padding 48 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        headerHeight = Math.round(32 * density);
        padding = Math.round(16 * density);
        background.setColor(Color.parseColor("#E3F2FD"));
        text.setColor(Color.parseColor("#1565C0"));
        text.setTextSize(14 * density);
        text.setFakeBoldText(true);
    }

    private boolean startsSection(int position) {
        return position == 0
                || !adapter.getSection(position).equals(adapter.getSection(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top offset changes; rows that do not start a section get 0.
        outRect.set(0, position != RecyclerView.NO_POSITION && startsSection(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
                continue;
            }
            // The header fills the gap above the child's top that getItemOffsets reserved.
            int bottom = child.getTop();
            canvas.drawRect(parent.getLeft(), bottom - headerHeight, parent.getRight(), bottom, background);
            // The baseline centres the text in the band. With a 96 px header and 42 px text, the
            // text sits 27 px above the band's bottom, minus the font's descent.
            canvas.drawText(adapter.getSection(position), padding,
                    bottom - (headerHeight - text.getTextSize()) / 2 - text.descent(), text);
        }
    }
}
