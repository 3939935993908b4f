/*
 * Binds the main content layout and exposes the card, the content layout, several FrameLayout
 * entries and an ad container as typed fields. The constructor maps the tree into a ten-slot
 * array, clears the root's tag and marks the binding dirty. ActivityMainBinding holds one of these
 * as its nested binding. It calls markDirty and hasPendingBindings on it and runs its pass as part
 * of its own. No variables are bound, so a pass only resets the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ContentMainBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The nine IDs take slots 1 to 9; slot 0 is the root coordinator.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.content_layout, 2);
        VIEWS_WITH_IDS.put(R.id.searchButton, 3);
        VIEWS_WITH_IDS.put(R.id.history_layout, 4);
        VIEWS_WITH_IDS.put(R.id.rateLayout, 5);
        VIEWS_WITH_IDS.put(R.id.rto_layout, 6);
        VIEWS_WITH_IDS.put(R.id.lucky_number, 7);
        VIEWS_WITH_IDS.put(R.id.developer_layout, 8);
        VIEWS_WITH_IDS.put(R.id.main_layout, 9);
    }
    
    // views
    private final CoordinatorLayout coordinator;
    public final LinearLayout contentLayout;
    public final CardView card;
    public final FrameLayout searchButton;
    public final FrameLayout historyLayout;
    public final FrameLayout developerLayout;
    public final FrameLayout rtoLayout;
    public final FrameLayout rateLayout;
    public final FrameLayout luckyNumber;
    public final RelativeLayout adContainer;
    
    /**
     * Every bit is set, so the binding is pending until the first pass. markDirty later replaces
     * this with a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ContentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The ten slots are the root plus nine IDs, and the count must reach the highest index, 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        this.card = (CardView) bindings[1];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // The root's plain tag is cleared once mapping has read it.
        this.coordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.searchButton = (FrameLayout) bindings[3];
        this.historyLayout = (FrameLayout) bindings[4];
        this.developerLayout = (FrameLayout) bindings[8];
        this.rtoLayout = (FrameLayout) bindings[6];
        this.rateLayout = (FrameLayout) bindings[5];
        this.luckyNumber = (FrameLayout) bindings[7];
        // The view registered under R.id.main_layout in slot 9 is exposed under the name
        // adContainer.
        this.adContainer = (RelativeLayout) bindings[9];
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
