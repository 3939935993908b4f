// Stand-in for the remote-config SDK.
package unnamed;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Defaults come from an XML resource in the defaults format (a defaultsMap of entry elements,
 * each with a key and a value), read through the Context that the app gave the analytics
 * stand-in ecv. No config server exists here, so a fetch succeeds with the
 * defaults as the fetched values, and activating makes them the active ones.
 */
public class dxa {

    private static dxa instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private dxf settings = new dxf.a().a();

    /** The one instance. */
    public static synchronized dxa a() {
        if (instance == null) {
            instance = new dxa();
        }
        return instance;
    }

    /** Sets the settings. */
    public void a(dxf settings) {
        this.settings = settings;
    }

    /** Sets the defaults from an XML resource; they replace earlier defaults. */
    public void a(int xmlResId) {
        defaults.clear();
        XmlResourceParser parser = ecv.context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                 event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            defaults.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RemoteConfig", "Could not read the defaults", e);
        } finally {
            parser.close();
        }
    }

    /** The info: its a() gives the settings. */
    public Info c() {
        return new Info();
    }

    /** Fetches the values; cacheExpiration (seconds) does not matter, as no server exists. */
    public Task<Void> a(long cacheExpiration) {
        fetched = new HashMap<>(defaults);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the fetched values the active ones; false when nothing was fetched. */
    public boolean b() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** The active value of the key, else its default, else an empty string. */
    public String a(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public class Info {
        public dxf a() {
            return settings;
        }
    }
}
