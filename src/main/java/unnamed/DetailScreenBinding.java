/*
 * Binds a vehicle detail layout of labels and values to typed fields, with each label and its
 * value in adjacent slots, such as owner_label at 4 and owner_name at 5. The constructor resolves
 * 23 slots through viewIdMap and fills the fields, then sets the dirty flag and requests a rebind.
 * The layout has no bound variables, so executeBindings only clears the flag. Nothing in this
 * class writes text into these views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DetailScreenBinding extends ViewDataBinding {

        private static final ViewDataBinding.IncludedLayouts includes = null;
        // View ids mapped to their binding indices
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Indices 1 to 22 are listed here. Index 0 is the coordinator root, which mapBindings
            // reads from the root view rather than by id.
            viewIdMap.put(R.id.toolbar, 1);
            viewIdMap.put(R.id.scroll_view, 2);
            viewIdMap.put(R.id.car_image, 3);
            viewIdMap.put(R.id.owner_label, 4);
            viewIdMap.put(R.id.owner_name, 5);
            viewIdMap.put(R.id.reg_no_label, 6);
            viewIdMap.put(R.id.reg_no, 7);
            viewIdMap.put(R.id.maker_label, 8);
            viewIdMap.put(R.id.maker_model, 9);
            viewIdMap.put(R.id.reg_date_label, 10);
            viewIdMap.put(R.id.reg_date, 11);
            viewIdMap.put(R.id.fuel_label, 12);
            viewIdMap.put(R.id.fuel_type, 13);
            viewIdMap.put(R.id.class_label, 14);
            viewIdMap.put(R.id.vehicle_class, 15);
            viewIdMap.put(R.id.reg_at_label, 16);
            viewIdMap.put(R.id.reg_at, 17);
            viewIdMap.put(R.id.engine_label, 18);
            viewIdMap.put(R.id.engine_no, 19);
            viewIdMap.put(R.id.chassis_label, 20);
            viewIdMap.put(R.id.chassis_no, 21);
            // main_layout has the highest index, 22, which is why the count passed to mapBindings
            // is 23.
            viewIdMap.put(R.id.main_layout, 22);
        }

        public final RelativeLayout rootContainer;
        public final TextView chassisLabel;
        public final TextView chassisNo;
        public final TextView engineLabel;
        public final TextView engineNo;
        public final TextView fuelLabel;
        public final TextView fuelType;
        public final ImageView carImage;
        public final TextView makerLabel;
        public final TextView makerModel;

        private final CoordinatorLayout coordinatorLayout;

        public final TextView ownerLabel;
        public final TextView ownerName;
        public final TextView regAtLabel;
        public final TextView regAt;
        public final TextView regDateLabel;
        public final TextView regDate;
        public final TextView regNoLabel;
        public final TextView regNo;

        /**
         * -1 marks all flags dirty until the constructor's refreshBindings narrows them to 0x1.
         */
        private long dirtyFlags = -1;

        public final ScrollView scrollView;
        public final Toolbar toolbar;
        public final TextView classLabel;
        public final TextView vehicleClass;

        public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // Each cast below must match the type of the view with that id in the layout, or the
            // constructor fails with ClassCastException.
            final Object[] bindings = mapBindings(
                    bindingComponent, root, 23, includes, viewIdMap);

            // Field names do not follow index order: chassisLabel is 20, makerLabel is 8 and
            // carImage is 3. When editing, look up each field's index rather than relying on
            // field order.
            this.rootContainer = (RelativeLayout) bindings[22];
            this.chassisLabel = (TextView) bindings[20];
            this.chassisNo = (TextView) bindings[21];
            this.engineLabel = (TextView) bindings[18];
            this.engineNo = (TextView) bindings[19];
            this.fuelLabel = (TextView) bindings[12];
            this.fuelType = (TextView) bindings[13];
            this.carImage = (ImageView) bindings[3];
            this.makerLabel = (TextView) bindings[8];
            this.makerModel = (TextView) bindings[9];

            this.coordinatorLayout = (CoordinatorLayout) bindings[0];
            // Clears the root tag that mapBindings has already consumed.
            this.coordinatorLayout.setTag(null);

            this.ownerLabel = (TextView) bindings[4];
            this.ownerName = (TextView) bindings[5];
            this.regAtLabel = (TextView) bindings[16];
            this.regAt = (TextView) bindings[17];
            this.regDateLabel = (TextView) bindings[10];
            this.regDate = (TextView) bindings[11];
            this.regNoLabel = (TextView) bindings[6];
            this.regNo = (TextView) bindings[7];

            this.scrollView = (ScrollView) bindings[2];

            this.toolbar = (Toolbar) bindings[1];

            this.classLabel = (TextView) bindings[14];
            this.vehicleClass = (TextView) bindings[15];

            setRootTag(root);
            // Runs last, after every field is assigned, so a rebind always sees a complete
            // binding.
            refreshBindings();
        }

        public void refreshBindings() {
            synchronized(this) {
                // Sets the single flag under the lock it shares with hasPendingBindings and
                // executeBindings.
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
            // Takes and clears the flags in one locked step. Nothing reads them afterwards because
            // no view values are bound.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
}
