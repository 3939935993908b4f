/*
 * Static lookup that turns a layout resource id into the binding class for that layout, built
 * around the already-inflated root view with the given component. Any layout not listed here
 * returns null, so a new data-bound layout needs its own case.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvara.vehicle.ownerinfo.R;

/**
 * The app's layout to binding mapping, which the data-binding runtime asks for each layout it
 * binds.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.nav_drawer_binding:
                return new NavDrawerBinding(component, view);
            // Binding class names do not always follow the layout name: app_bar_main maps to
            // ActivityMainBinding, and activity_recycler_view maps to RecyclerViewBinding.
            case R.layout.app_bar_main:
                return new ActivityMainBinding(component, view);
            case R.layout.content_main:
                return new ContentMainBinding(component, view);
            case R.layout.button_form:
                return new ButtonFormBinding(component, view);
            case R.layout.detail_screen:
                return new DetailScreenBinding(component, view);
            case R.layout.activity_list:
                return new ActivityListBinding(component, view);
            case R.layout.list_view_items:
                return new ListViewItemsBinding(component, view);
            case R.layout.owner_info:
                return new OwnerInfoBinding(component, view);
            case R.layout.grid_layout:
                return new GridLayoutBinding(component, view);
            case R.layout.activity_recycler_view:
                return new RecyclerViewBinding(component, view);
            case R.layout.item_detail:
                return new ItemDetailBinding(component, view);
            case R.layout.item_header:
                return new ItemHeaderBinding(component, view);
            // Any other id, including 0, returns null instead of throwing.
            default:
                return null;
        }
    }
}
