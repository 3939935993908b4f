// Stand-in for the analytics SDK's entry point.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the kits that the app registers, and the application Context they were registered with:
 * the remote-config stand-in FirebaseRemoteConfig reads its resources through that Context.
 */
public class Fabric {

    private static final Map<Class<?>, Object> kits = new HashMap<>();
    public static Context context;

    /** Registers a kit; a later kit of the same class replaces the earlier one. */
    public static void with(Context context, Object kit) {
        Fabric.context = context.getApplicationContext();
        kits.put(kit.getClass(), kit);
    }

    /** The registered kit of the given class, or null. */
    public static <T> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
