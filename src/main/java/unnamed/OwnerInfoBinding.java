/*
 * Binds a form layout to typed fields through an id-to-slot table. The form holds start and end
 * number inputs, a repeat spinner and a generate button. The constructor resolves twelve slots and
 * stores each view, then flags itself dirty and requests a rebind. The layout declares no
 * variables, so executeBindings only clears the flag and never writes to any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class OwnerInfoBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts includes = null;
        // View ids mapped to their binding indices
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            // Slots 1 to 11 are listed here. Slot 0 is the coordinator root, read from the root
            // view, which makes the count 12.
            viewIdMap.put(R.id.toolbar, 1);
            viewIdMap.put(R.id.top_layout, 2);
            viewIdMap.put(R.id.card, 3);
            viewIdMap.put(R.id.content_layout, 4);
            viewIdMap.put(R.id.start_input_layout, 5);
            viewIdMap.put(R.id.start_number, 6);
            viewIdMap.put(R.id.end_input_layout, 7);
            viewIdMap.put(R.id.end_number, 8);
            viewIdMap.put(R.id.repeat_spinner, 9);
            viewIdMap.put(R.id.generate_button, 10);
            viewIdMap.put(R.id.main_layout, 11);
        }

        /**
         * The view with id main_layout, at slot 11.
         */
        public final RelativeLayout rootContainer;
        public final CardView cardView;
        public final EditText endNumber;
        public final AppCompatButton generateButton;
        /**
         * The two input layouts sit at slots 7 and 5, each just before its EditText at slots 8 and
         * 6.
         */
        public final TextInputLayout endInputLayout;
        public final TextInputLayout startInputLayout;
        /**
         * Holds the view with id top_layout at slot 2, although the field name differs from the
         * id.
         */
        public final LinearLayout headerLayout;
        public final EditText startNumber;
        public final LinearLayout contentLayout;

        /**
         * -1 sets every bit until refreshBindings narrows the flags to 0x1.
         */
        private long dirtyFlags = -1;

        public final AppCompatSpinner repeatSpinner;

        private final CoordinatorLayout coordinatorLayout;

        public final Toolbar toolbar;

        public OwnerInfoBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // If a view's type differs from its cast below, for example a plain Spinner at
            // repeat_spinner, the constructor throws ClassCastException.
            final Object[] bindings = mapBindings(
                    bindingComponent, root, 12, includes, viewIdMap);

            this.rootContainer = (RelativeLayout) bindings[11];
            this.cardView = (CardView) bindings[3];
            this.endNumber = (EditText) bindings[8];
            this.generateButton = (AppCompatButton) bindings[10];
            this.endInputLayout = (TextInputLayout) bindings[7];
            this.startInputLayout = (TextInputLayout) bindings[5];
            this.headerLayout = (LinearLayout) bindings[2];

            this.coordinatorLayout = (CoordinatorLayout) bindings[0];
            // Clears the root tag that mapBindings has already consumed.
            this.coordinatorLayout.setTag(null);
            this.contentLayout = (LinearLayout) bindings[4];
            this.repeatSpinner = (AppCompatSpinner) bindings[9];
            this.startNumber = (EditText) bindings[6];
            this.toolbar = (Toolbar) bindings[1];

            setRootTag(root);
            // Called last, so the rebind is requested only after all fields are set.
            refreshBindings();
        }

        public void refreshBindings() {
            synchronized(this) {
                dirtyFlags = 0x1l;
            }
            requestRebind();
        }

        @Override

        public boolean hasPendingBindings() {
            synchronized(this) {
                // Returns true from construction until executeBindings runs, because only that
                // method resets the flag.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Reads and zeroes the flags under the lock; no view updates follow.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    }
