// Stand-in for the analytics SDK's entry point.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the kits that the app registers, and the application Context they were registered with:
 * the remote-config stand-in dxa reads its resources through that Context.
 */
public class ecv {

    private static final Map<Class<?>, Object> kits = new HashMap<>();
    static Context context;

    /** Registers a kit; a later kit of the same class replaces the earlier one. */
    public static void a(Context context, Object kit) {
        ecv.context = context.getApplicationContext();
        kits.put(kit.getClass(), kit);
    }

    /** The registered kit of the given class, or null. */
    static <T> T kit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
