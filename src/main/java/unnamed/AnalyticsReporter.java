/*
 * Sends custom analytics events through the Answers SDK. Each event is tagged with an app version
 * string, the OS release, the manufacturer and whether a root binary is present. One overload
 * builds a new event from an EventType name and also adds the display language. The other overload
 * adds its attributes to a CustomEvent the caller supplies. Device info and the root check are
 * computed on every call, and any failure while logging is printed rather than thrown.
 */
package unnamed;

import android.os.Build;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.io.File;
import java.util.Locale;

public class AnalyticsReporter {

    /**
     * These are event names; toString returns the display string passed to each constant, and that
     * string becomes the event title.
     */
    public static enum EventType {

        START("Start");

        private String eventString;

        EventType(String eventString) {
            this.eventString = eventString;
        }

        @Override
        public String toString() {
            return eventString;
        }
    }


    public static void reportEvent(EventType type) {
        String[] deviceInfo = getDeviceInfo();

        try {
            Answers.getInstance().logCustom(new CustomEvent(type.toString())
                    .putCustomAttribute("Version", "1.0.8")
                    .putCustomAttribute("OS", deviceInfo[0])
                    .putCustomAttribute("MANUFACTUR", deviceInfo[1])
                    .putCustomAttribute("Language", Locale.getDefault().getDisplayLanguage())
                    .putCustomAttribute("Rooted", String.valueOf(isRooted())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportEvent(CustomEvent eventParams) {
        String[] deviceInfo = getDeviceInfo();

        try {
            // Attributes are added to the caller's own event object, which is then logged; this
            // overload adds no language attribute.
            Answers.getInstance().logCustom(eventParams
                    .putCustomAttribute("Version", "1.0.8")
                    .putCustomAttribute("OS", deviceInfo[0])
                    .putCustomAttribute("MANUFACTUR", deviceInfo[1])
                    .putCustomAttribute("Rooted", String.valueOf(isRooted())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // OS release and manufacturer
    public static String[] getDeviceInfo() {
        String[] strings = null;
        try {
            strings = new String[]{Build.VERSION.RELEASE, Build.MANUFACTURER};
        } catch (Exception e) {
            // On failure this returns a two-element array of nulls, so callers can still index 0
            // and 1 without a bounds error.
            strings = new String[2];
        }

        return strings;
    }

    // looks for an "su" binary in the usual locations
    public static boolean isRooted() {
        boolean status = false;

        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

        // The loop stops at the first path where su exists. For example, if only /system/xbin/su
        // is present, the result is true on the third check.
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                status = true;
                break;
            }
        }

        return status;
    }

}
