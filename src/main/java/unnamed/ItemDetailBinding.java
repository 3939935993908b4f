/*
 * Binds a detail item layout with a header, image views, text fields, two buttons and their
 * containers, and gives callers typed references to them. The constructor maps the inflated tree
 * into a fourteen-slot array and assigns each slot to its field by the index registered in the
 * static map. It then clears the root's tag and marks the binding dirty. Nothing is bound to
 * variables, so executeBindings only resets the dirty flags that hasPendingBindings reads.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemDetailBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The thirteen IDs fill slots 1 to 13, and slot 0 is the LinearLayout root. Each field
     * assignment must use the same index; for example, R.id.first_button is 13, so firstButton
     * reads bindings[13].
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.name_text, 1);
        VIEWS_WITH_IDS.put(R.id.subtitle_text, 2);
        VIEWS_WITH_IDS.put(R.id.header_layout, 3);
        VIEWS_WITH_IDS.put(R.id.avatar_image, 4);
        VIEWS_WITH_IDS.put(R.id.title_text, 5);
        VIEWS_WITH_IDS.put(R.id.first_container, 6);
        VIEWS_WITH_IDS.put(R.id.thumbnail_image, 7);
        VIEWS_WITH_IDS.put(R.id.price_text, 8);
        VIEWS_WITH_IDS.put(R.id.second_container, 9);
        VIEWS_WITH_IDS.put(R.id.icon_image, 10);
        VIEWS_WITH_IDS.put(R.id.date_text, 11);
        VIEWS_WITH_IDS.put(R.id.second_button, 12);
        VIEWS_WITH_IDS.put(R.id.first_button, 13);
    }
    
    // views
    private final LinearLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView priceText;
    public final AppCompatButton firstButton;
    public final RelativeLayout firstContainer;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatButton secondButton;
    public final RelativeLayout secondContainer;
    
    /**
     * Every bit is set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The fourteen slots are the root plus thirteen IDs, and the count must reach the highest
        // index, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS);
        this.headerLayout = (RelativeLayout) bindings[3];
        this.avatarImage = (AppCompatImageView) bindings[4];
        this.iconImage = (AppCompatImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.subtitleText = (TextView) bindings[2];
        this.nameText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[11];
        this.priceText = (TextView) bindings[8];
        this.firstButton = (AppCompatButton) bindings[13];
        this.firstContainer = (RelativeLayout) bindings[6];
        this.thumbnailImage = (AppCompatImageView) bindings[7];
        this.secondButton = (AppCompatButton) bindings[12];
        this.secondContainer = (RelativeLayout) bindings[9];
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets a single dirty bit and asks the base class to schedule a rebind; that pass then only
     * clears the flag.
     */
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
