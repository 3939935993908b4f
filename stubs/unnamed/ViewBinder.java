// Stand-in for the data-binding runtime's entry point: it inflates or sets a layout and hands the
// views to the binding that the app's DataBinderMapperImpl names for the layout.
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewBinder {
    private static BindingComponent defaultComponent;

    public static BindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends DataBindingBase> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends DataBindingBase> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends DataBindingBase> T bind(View root, int layoutId) {
        return (T) DataBinderMapperImpl.getDataBinder(defaultComponent, root, layoutId);
    }
}
