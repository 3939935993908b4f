/*
 * Binds a layout with a search field and a fast-scroll recycler view to typed fields through an
 * id-to-slot table. The constructor resolves five slots and stores the views, including the
 * coordinator root, then sets the dirty flag and requests a rebind. No variables are bound, so
 * executeBindings only clears the flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melvara.vehicle.ownerinfo.lib.recycleview.ScrollBar.FastScrollRecyclerView;

public class RecyclerViewBinding extends ViewDataBinding {

        private static final ViewDataBinding.IncludedLayouts includes = null;
        // View ids mapped to their binding indices
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // Slots 1 to 4 are listed here. The root at slot 0 is taken from the root view, so
            // mapBindings gets a count of 5.
            viewIdMap.put(R.id.toolbar, 1);
            viewIdMap.put(R.id.search_office, 2);
            viewIdMap.put(R.id.office_list, 3);
            viewIdMap.put(R.id.main_layout, 4);
        }

        /**
         * Slot 4, the view with id main_layout.
         */
        public final RelativeLayout rootContainer;

        /**
         * Slot 3 holds office_list, which must be a FastScrollRecyclerView for the cast to
         * succeed.
         */
        public final FastScrollRecyclerView recyclerView;
        public final EditText searchEditText;

        private long dirtyFlags = -1;

        public final Toolbar toolbar;

        public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(
                    bindingComponent, root, 5, includes, viewIdMap);

            this.rootContainer = (RelativeLayout) bindings[4];
            // The final coordinatorLayout field is declared further down the class but is still
            // assigned here. Java only requires that it be set once before the constructor ends.
            this.coordinatorLayout = (CoordinatorLayout) bindings[0];
            this.coordinatorLayout.setTag(null);
            this.recyclerView = (FastScrollRecyclerView) bindings[3];
            this.searchEditText = (EditText) bindings[2];
            this.toolbar = (Toolbar) bindings[1];

            setRootTag(root);
            refreshBindings();
        }

        public void refreshBindings() {
            synchronized(this) {
                // Sets the single 0x1 flag under the lock shared with the other two methods.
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

        /**
         * Private, and used only to clear the root tag in the constructor.
         */
        private final CoordinatorLayout coordinatorLayout;

        @Override
        protected void executeBindings() {
            // Copies and clears the flags under the lock; nothing reads them afterwards.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
}
