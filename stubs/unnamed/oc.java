// Stand-in for the analytics SDK's event kit.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs each event and keeps the events it recorded.
 */
public class oc {

    private static final String TAG = "Analytics";

    /** The events recorded so far, oldest first. */
    public final List<EventParams> events = new ArrayList<>();

    /** The registered kit, or null when none is registered. */
    public static oc c() {
        return ecv.kit(oc.class);
    }

    /** Records an event. */
    public void a(EventParams event) {
        events.add(event);
        Log.i(TAG, event.name + " " + event.attributes);
    }
}
