/*
 * Binds a drawer layout that includes the app bar layout as a nested binding, together with its
 * navigation view. The constructor builds both through mapBindings and registers the nested
 * binding as contained, then marks both dirty. Rebinds cascade to the nested binding.
 * hasPendingBindings checks the nested binding after its own flag, and executeBindings runs the
 * nested binding's pending work.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.melvara.vehicle.ownerinfo.R;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

public class NavDrawerBinding extends ViewDataBinding {

        // Includes the app bar layout at binding index 1
        private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        static {
            // Entry 0 of the include table says the view at slot 0 holds one include,
            // app_bar_main, placed at slot 1 and inflated from R.layout.app_bar_main. The table
            // size of 3 matches the slot count.
            includes.setIncludes(0, new String[] {"app_bar_main"},
                    new int[] {1}, new int[] {R.layout.app_bar_main});
        }

        // View ids mapped to their binding indices
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            // Only nav_view needs an id entry. Slot 0 is the drawer root, and slot 1 comes from
            // the include table.
            viewIdMap.put(R.id.nav_view, 2);
        }

        public final ActivityMainBinding contentMain;

        public final DrawerLayout drawerLayout;

        private long dirtyFlags = -1;

        public final NavigationView navigationView;

        public NavDrawerBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 1);
            final Object[] bindings = mapBindings(
                    bindingComponent, root, 3, includes, viewIdMap);

            // The included layout arrives as its own binding object, not as a view.
            this.contentMain = (ActivityMainBinding) bindings[1];
            // Registers the child binding as contained by this one, so rebinds reach it through
            // this parent.
            setContainedBinding(this.contentMain);

            this.drawerLayout = (DrawerLayout) bindings[0];
            this.drawerLayout.setTag(null);

            this.navigationView = (NavigationView) bindings[2];

            setRootTag(root);
            refreshBindings();
        }

        public void refreshBindings() {
            synchronized(this) {
                // Uses bit 0x2 rather than 0x1. The child is marked dirty before the rebind
                // request, so one pass covers both bindings.
                dirtyFlags = 0x2l;
            }
            contentMain.markDirty();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // A clean parent still reports pending work while the child is dirty.
            if (contentMain.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The parent binds nothing itself; it only drives the child's executeBindings.
            executeBindingsOn(contentMain);
        }
}
