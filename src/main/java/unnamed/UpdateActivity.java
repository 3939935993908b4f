package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.melvara.vehicle.ownerinfo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the home screen: the remote settings, the upload of cached vehicles, and the share,
 * rate and developer page links.
 */
public class UpdateActivity extends AppActivity {
    /** Cached vehicles are uploaded at most this often. */
    public static final long SYNC_INTERVAL = 6 * 60 * 60 * 1000L;

    public UpdateActivity activity = this;

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /** Reads the search settings out of the remote config's RTO_DATA value. */
    public void parseConfigJson(String json) throws JSONException {
        JSONObject config = new JSONObject(json);
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setRtoSessionEnabled(config.getString("rto_session"));
        prefs.setRtoEnabled(config.getString("rto"));
        prefs.setDatabaseOnly(config.getString("database_only"));
        prefs.setDatabaseThenClose(config.getString("database_then_close"));
        prefs.setDatabaseThenFallback(config.getString("database_then_fallback"));
        prefs.setFallbackOnly(config.getString("fallback_only"));
        prefs.setApiUrl(config.getString("api_url"));
        prefs.setUseDatabase(config.getString("use_database"));
        prefs.setExtra1(config.getString("extra1"));
        prefs.setExtra2(config.getString("extra2"));
        prefs.setLoginData(config.getString("login_data"));
        prefs.setViewLimit(config.getInt("view_limit"));
    }

    /**
     * When the last upload is older than SYNC_INTERVAL, posts the cached vehicles to the server;
     * they are flagged and the time kept only when the server took them.
     */
    public void syncDataIfDue() {
        final long now = System.currentTimeMillis();
        String url = AppPreferences.getInstance().getApiUrl();
        if (url == null || now - SyncTimestampStore.getInstance().getLastSyncTime(this) < SYNC_INTERVAL) {
            return;
        }
        JSONObject vehicles = usageTracker.exportVehicles();
        if (vehicles == null) {
            return;
        }
        RequestParams p = new RequestParams();
        p.put("upload", vehicles.toString());
        p.put("device_id", deviceId);
        new HttpRequest().post(url, p, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                usageTracker.markAllFlagged();
                SyncTimestampStore.getInstance().setLastSyncTime(UpdateActivity.this, now);
            }

            @Override
            public void onFailure(int statusCode, Throwable e, String message) {
            }
        });
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " "
                + getString(R.string.google_play_link) + getPackageName());
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.google_play_link) + getPackageName())));
    }

    public void openDeveloperPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_link))));
    }
}
