/*
 * Binds a form layout's views to typed fields, finding them through a table from view id to slot.
 * The constructor collects the views and fills the fields, then marks the binding dirty and asks
 * for a rebind. The layout has no bound variables, so executeBindings only clears the dirty flag.
 * The cycle of refreshBindings, hasPendingBindings and executeBindings therefore changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View ids mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.card, 2);
        viewIdMap.put(R.id.content_layout, 3);
        viewIdMap.put(R.id.frame_layout, 4);
        viewIdMap.put(R.id.form_title, 5);
        viewIdMap.put(R.id.vehicle_number_input, 6);
        viewIdMap.put(R.id.searchButton, 7);
        viewIdMap.put(R.id.main_layout, 8);
    }

    public final RelativeLayout adContainer;
    public final CardView cardView;
    public final FrameLayout frameLayout;
    private final CoordinatorLayout coordinatorLayout;

    public final LinearLayout contentLayout;
    public final AppCompatButton searchButton;

    /**
     * Starts at -1 so that every bit reads as dirty before the constructor calls refreshBindings.
     */
    private long dirtyFlags = -1;

    public final Toolbar toolbar;
    public final TextView titleText;
    public final EditText vehicleNumberInput;

    public ButtonFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 9 covers indices 0 to 8, and adContainer at 8 is the highest.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 9, includes, viewIdMap);

        // adContainer takes the slot of main_layout in viewIdMap.
        this.adContainer = (RelativeLayout) bindings[8];
        this.cardView = (CardView) bindings[2];
        this.frameLayout = (FrameLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag on the root layout after mapBindings has read it.
        this.coordinatorLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[3];
        this.searchButton = (AppCompatButton) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        this.titleText = (TextView) bindings[5];
        this.vehicleNumberInput = (EditText) bindings[6];

        // Tags the root view with this binding before the first rebind request.
        setRootTag(root);
        refreshBindings();
    }

    public void refreshBindings() {
        synchronized(this) {
            // 0x1 is the only flag used. Setting it under the lock keeps hasPendingBindings true
            // until executeBindings runs.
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
        // The flags are copied and cleared under the same lock, and no view update follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
