/*
 * Binds one list row layout and, unlike the other bindings here, provides static factories to
 * create it. inflate inflates the list_view_items layout with no parent and passes the root to
 * bind, which checks the root's tag before constructing. The constructor then maps a six-slot
 * array and assigns the icon, the details layout and three text views. The one-argument inflate
 * uses the library's default DataBindingComponent.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListViewItemsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.details_layout, 1);
        VIEWS_WITH_IDS.put(R.id.label_text, 2);
        VIEWS_WITH_IDS.put(R.id.value_text, 3);
        VIEWS_WITH_IDS.put(R.id.status_text, 4);
        VIEWS_WITH_IDS.put(R.id.item_icon, 5);
    }
    
    // views
    private final LinearLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView statusText;
    
    /**
     * Every bit is set, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ListViewItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root plus five IDs, with the root LinearLayout at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.iconImage = (AppCompatImageView) bindings[5];
        this.detailsLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.valueText = (TextView) bindings[3];
        this.statusText = (TextView) bindings[4];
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
    public static ListViewItemsBinding inflate(LayoutInflater inflater) { 
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListViewItemsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, this returns the row's own root view
        // unattached, for the caller to place, for example as a list item.
        View root = inflater.inflate(R.layout.list_view_items, null, false);
        return bind(root, bindingComponent);
    }
    public static ListViewItemsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/list_view_items_0. Any other tag, including null, reaches
        // the throw, so a view from another layout is rejected rather than mapped into the wrong
        // slots.
        if ("layout/list_view_items_0".equals(view.getTag())) {
            return new ListViewItemsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
