// Stand-in for the analytics SDK's event kit.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs each event and keeps the events it recorded.
 */
public class Answers {

    private static final String TAG = "Analytics";

    /** The events recorded so far, oldest first. */
    public final List<CustomEvent> events = new ArrayList<>();

    /** The registered kit, or null when none is registered. */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    /** Records an event. */
    public void logCustom(CustomEvent event) {
        events.add(event);
        Log.i(TAG, event.name + " " + event.attributes);
    }
}
