package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ContentMainBinding extends x {
    
    private static final x.b INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.content_layout, 2);
        VIEWS_WITH_IDS.put(R.id.left_frame, 3);
        VIEWS_WITH_IDS.put(R.id.right_frame, 4);
        VIEWS_WITH_IDS.put(R.id.bottom_frame, 5);
        VIEWS_WITH_IDS.put(R.id.center_frame, 6);
        VIEWS_WITH_IDS.put(R.id.top_frame, 7);
        VIEWS_WITH_IDS.put(R.id.footer_frame, 8);
        VIEWS_WITH_IDS.put(R.id.main_layout, 9);
    }
    
    // views
    private final CoordinatorLayout coordinator;
    public final LinearLayout contentLayout;
    public final CardView card;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final FrameLayout footerFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout topFrame;
    public final RelativeLayout rootLayout;
    
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ContentMainBinding(u bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        this.card = (CardView) bindings[1];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.leftFrame = (FrameLayout) bindings[3];
        this.rightFrame = (FrameLayout) bindings[4];
        this.footerFrame = (FrameLayout) bindings[8];
        this.centerFrame = (FrameLayout) bindings[6];
        this.bottomFrame = (FrameLayout) bindings[5];
        this.topFrame = (FrameLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[9];
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e();
    }

    // true while a rebind is still pending
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // no variables are bound; only the dirty flags are reset
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
