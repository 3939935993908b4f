/*
 * Binds a layout holding a plate text field and a grid view to typed fields through an id-to-slot
 * table. The constructor resolves ten slots and stores the views, then flags itself dirty and
 * requests a rebind. With no bound variables, executeBindings only clears the flag. Nothing in
 * this class fills gridView or the text fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GridLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // View ids mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 9 are listed here. Slot 0 is the constraint root, which mapBindings takes
        // from the root view, giving the count of 10.
        viewIdMap.put(R.id.top_layout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.first_layout, 3);
        viewIdMap.put(R.id.plate_text, 4);
        viewIdMap.put(R.id.list_layout, 5);
        viewIdMap.put(R.id.grid_title, 6);
        viewIdMap.put(R.id.second_layout, 7);
        viewIdMap.put(R.id.grid_view, 8);
        viewIdMap.put(R.id.main_layout, 9);
    }

    public final RelativeLayout rootContainer;
    public final TextView titleText;
    public final GridView gridView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout topLayout;

    /**
     * Private; callers reach the root view through getRoot, and this field is used only to clear
     * its tag.
     */
    private final ConstraintLayout constraintLayout;

    public final EditText plateText;
    public final LinearLayout listLayout;

    private long dirtyFlags = -1;

    public final Toolbar toolbar;

    public GridLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 10, includes, viewIdMap);

        // rootContainer holds the view with id main_layout, not the ConstraintLayout at slot 0.
        this.rootContainer = (RelativeLayout) bindings[9];
        this.titleText = (TextView) bindings[6];
        this.gridView = (GridView) bindings[8];
        this.firstLayout = (LinearLayout) bindings[3];
        this.secondLayout = (LinearLayout) bindings[7];
        this.topLayout = (LinearLayout) bindings[1];

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        this.plateText = (EditText) bindings[4];
        this.listLayout = (LinearLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[2];

        setRootTag(root);
        refreshBindings();
    }

    public void refreshBindings() {
        synchronized(this) {
            // Sets the single 0x1 flag. hasPendingBindings stays true until executeBindings clears
            // it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all this method does; no view updates depend on
        // variables.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
