package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityMainBinding extends x {
    
    private static final x.b INCLUDES = new x.b(5);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // content_main is included into the layout at index 1 and bound at index 2
        INCLUDES.a(1, new String[]{"content_main"}, new int[]{2}, new int[]{ R.layout.content_main});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.logo, 4);
    }
    
    // views
    public final CoordinatorLayout coordinator;
    private final LinearLayout bottomBar;
    public final AppCompatImageView avatarImage;
    public final ContentMainBinding contentMain;
    public final Toolbar toolbar;
    
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ActivityMainBinding(u bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.avatarImage = (AppCompatImageView) bindings[4];
        this.contentMain = (ContentMainBinding) bindings[2];
        b(this.contentMain);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        contentMain.markDirty();
        e();
    }

    // true while this binding or the included one still has a rebind pending
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.c()) {
            return true;
        }
        return false;
    }


    // resets the dirty flags and executes the included binding
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(contentMain);
    
    }
}
