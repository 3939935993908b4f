/*
 * Binds the views of a list screen layout so callers get typed references to the toolbar, the
 * empty-state text, the list and a relative layout without looking each one up. The constructor
 * maps the inflated tree once into a five-slot array, stores each slot in its field, clears the
 * root's tag and marks the binding dirty. The base class later runs executeBindings, which only
 * clears the flags because no variables are bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root coordinator, so the IDs start at 1.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.text_empty, 2);
        VIEWS_WITH_IDS.put(R.id.list_view, 3);
        VIEWS_WITH_IDS.put(R.id.root_layout, 4);
    }
    
    // views
    public final RelativeLayout rootLayout;
    public final ListView listView;
    private final CoordinatorLayout coordinator;
    public final TextView emptyText;
    public final Toolbar toolbar;
    
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five slots are the root plus the four IDs registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.listView = (ListView) bindings[3];
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
                // Any nonzero value is enough here, because hasPendingBindings only tests for
                // zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // no variables are bound; only the dirty flags are reset
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
