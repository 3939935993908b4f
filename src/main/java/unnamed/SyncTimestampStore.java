/*
 * Stores two values in one private preferences file: the recent-search list as a JSON string and
 * the last upload time as a long. Each method opens the file through the Context it is given. The
 * shared singleton therefore keeps no state of its own, and every read sees the latest write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the recent searches (a JSON array, oldest first) and the time of the last upload in the
 * app's preferences. There is no purchase flow, so the user is never premium.
 */
public class SyncTimestampStore {
    private static final String PREFS = "sync";
    private static final String RECENT = "recent_searches";
    private static final String LAST_SYNC = "last_sync";
    private static SyncTimestampStore instance;

    /**
     * Lazy and synchronized, so concurrent first calls still end up sharing one instance.
     */
    public static synchronized SyncTimestampStore getInstance() {
        if (instance == null) {
            instance = new SyncTimestampStore();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public JSONArray getRecentSearches(Context context) {
        try {
            // A missing key yields "[]" and so an empty array. Stored text that fails to parse
            // also ends as an empty array, and the next add then overwrites it.
            return new JSONArray(prefs(context).getString(RECENT, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void addRecentSearch(JSONObject search, Context context) {
        JSONArray searches = getRecentSearches(context);
        // Appends at the end, which keeps the list oldest first; nothing stops the same number
        // from being stored twice.
        searches.put(search);
        prefs(context).edit().putString(RECENT, searches.toString()).apply();
    }

    public void removeRecentSearch(String regNo, Context context) {
        JSONArray searches = getRecentSearches(context);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < searches.length(); i++) {
            JSONObject search = searches.optJSONObject(i);
            // Keeps every entry whose reg_no differs, and also any entry that is not an object.
            // regNo has equals called on it, so the caller must pass a non-null value.
            if (search == null || !regNo.equals(search.optString("reg_no"))) {
                kept.put(search);
            }
        }
        prefs(context).edit().putString(RECENT, kept.toString()).apply();
    }

    public long getLastSyncTime(Context context) {
        // Returns 0 when no upload has been recorded, so the interval check in syncDataIfDue
        // passes at once.
        return prefs(context).getLong(LAST_SYNC, 0);
    }

    public void setLastSyncTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_SYNC, time).apply();
    }

    public boolean isPremium(Context context) {
        return false;
    }
}
