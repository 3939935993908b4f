package unnamed;

import android.os.Build;

import java.io.File;
import java.util.Locale;

public class AnalyticsReporter {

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
            oc.c().a(new EventParams(type.toString())
                    .putAttribute("Version", "1.0.8")
                    .putAttribute("OS", deviceInfo[0])
                    .putAttribute("MANUFACTUR", deviceInfo[1])
                    .putAttribute("Language", Locale.getDefault().getDisplayLanguage())
                    .putAttribute("Rooted", String.valueOf(isRooted())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportEvent(EventParams eventParams) {
        String[] deviceInfo = getDeviceInfo();

        try {
            oc.c().a(eventParams
                    .putAttribute("Version", "1.0.8")
                    .putAttribute("OS", deviceInfo[0])
                    .putAttribute("MANUFACTUR", deviceInfo[1])
                    .putAttribute("Rooted", String.valueOf(isRooted())));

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
            strings = new String[2];
        }

        return strings;
    }

    // looks for an "su" binary in the usual locations
    public static boolean isRooted() {
        boolean status = false;

        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

        for (String path : paths) {
            if (new File(path + "su").exists()) {
                status = true;
                break;
            }
        }

        return status;
    }

}
