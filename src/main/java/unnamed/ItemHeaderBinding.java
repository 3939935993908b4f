/*
 * Binds a header row layout and exposes its title, subtitle and value text views. The constructor
 * maps a four-slot array with the RelativeLayout root at slot 0, clears the root's tag and marks
 * the binding dirty. A rebind pass only clears the flags, because no variables are bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The three IDs use slots 1 to 3. header_subtitle is slot 1 and header_title is slot 3, and
     * the field assignments below follow that order.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.header_subtitle, 1);
        VIEWS_WITH_IDS.put(R.id.header_value, 2);
        VIEWS_WITH_IDS.put(R.id.header_title, 3);
    }
    
    // views
    private final RelativeLayout container;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView titleText;
    
    /**
     * Every bit is set, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots are the root plus three IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.subtitleText = (TextView) bindings[1];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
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
