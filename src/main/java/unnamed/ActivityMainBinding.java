/*
 * Binds the main screen layout, which pulls in the content_main layout as a nested
 * ContentMainBinding. Dirty state is chained. markDirty and hasPendingBindings both consult the
 * nested binding. executeBindings clears its own flags and then runs the nested binding's pass. As
 * a result, callers only need to drive this outer binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityMainBinding extends ViewDataBinding {
    
    /**
     * Sized to the five binding slots this layout maps: root, bottom bar, the included content,
     * toolbar and logo.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // content_main is included into the layout at index 1 and bound at index 2
        INCLUDES.setIncludes(1, new String[]{"content_main"}, new int[]{2}, new int[]{ R.layout.content_main});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.logo, 4);
    }
    
    // views
    public final CoordinatorLayout rootLayout;
    private final LinearLayout bottomBar;
    public final AppCompatImageView fab;
    public final ContentMainBinding content;
    public final Toolbar toolbar;
    
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        // The view registered under R.id.logo in slot 4 is exposed under the name fab.
        this.fab = (AppCompatImageView) bindings[4];
        // Because of the include registered above, slot 2 holds a binding object rather than a
        // view. setContainedBinding registers this binding as its container, so the nested rebind
        // is driven from here.
        this.content = (ContentMainBinding) bindings[2];
        setContainedBinding(this.content);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
                // Any nonzero value marks this binding pending, because hasPendingBindings only
                // tests for zero.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked before requestRebind, so one scheduled pass covers both
        // bindings.
        content.markDirty();
        requestRebind();
    }

    // true while this binding or the included one still has a rebind pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check is reached only when this binding's own flags are zero, so the result is true
        // if either binding is pending.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // resets the dirty flags and executes the included binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    
    }
}
