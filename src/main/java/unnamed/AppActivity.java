/*
 * Base class for the app's screens. onCreate fills the shared fields: the application object, a
 * progress dialog that cannot be cancelled, and the device's ANDROID_ID. onResume and onPause keep
 * isResumed in step with the lifecycle. Subclasses call the helpers for toolbar setup, toasts,
 * keyboard hiding, clipboard copies, connectivity checks and banner ads. loadConfig copies the ad
 * ids from string resources into static fields of the ad managers. apiClient and usageTracker are
 * not assigned in this class, so subclasses must set them before using them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.melvara.vehicle.ownerinfo.App;
import com.melvara.vehicle.ownerinfo.R;

/**
 * Base of every screen: the app, a progress dialog, whether the screen is resumed, the device id,
 * and the helpers the screens share.
 */
public class AppActivity extends AppCompatActivity {
    public App app;
    public ProgressDialog progressDialog;
    /**
     * True from onResume until onPause, so it reflects whether the screen is currently in the
     * foreground.
     */
    public boolean isResumed;
    public String deviceId;
    public ApiClient apiClient;
    public VehicleDatabaseHelper usageTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back cannot dismiss this dialog, so any code that shows it must also dismiss it.
        progressDialog.setCancelable(false);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so anything that checks during the pause already sees
        // false.
        isResumed = false;
        super.onPause();
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // initToolbar must run first: getSupportActionBar has no bar until a toolbar is installed,
        // and enableHomeButton would fail without one.
        initToolbar(toolbar);
        enableHomeButton();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void enableHomeButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves exactly like Back and returns to the previous screen.
        onBackPressed();
        return true;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
        showToast("Copied: " + text);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // The active network info is null when there is no network, and isConnected is false while
        // a connection is still being set up.
        return info != null && info.isConnected();
    }

    /** Adds an Audience Network banner to the container; its events go to analytics. */
    public void loadBannerAd(String placementId, ViewGroup container) {
        AdView adView = new AdView(this, placementId);
        adView.setAdListener(new FacebookAdEventListener());
        // The banner is added to the container before it loads, so its content appears in place
        // when it arrives.
        container.addView(adView);
        adView.loadAd();
    }

    /** Sets the ad ids that the ad managers read when an ad loads. */
    public void loadConfig() {
        // Must run before any ad manager loads an ad, because the managers read these static
        // fields.
        AdMobManager.bannerAdUnitId = getString(R.string.admob_banner_id);
        AdMobManager.interstitialAdUnitId = getString(R.string.admob_interstitial_id);
        AdMobManager.appAdUnitId = getString(R.string.admob_app_id);
        FacebookInterstitialManager.placementId = getString(R.string.facebook_placement_id);
    }

    /** The text after the first start tag, skipping offset characters, up to the end tag. */
    public String substringBetween(String text, String start, String end, int offset) {
        // Example: text "<b>KA01</b>", start "<b>", end "</b>", offset 3 gives from = 0 + 3 = 3;
        // the end tag is found at 7, so the result is "KA01". A missing start makes from equal
        // offset - 1. A missing end after from makes substring throw.
        int from = text.indexOf(start) + offset;
        return text.substring(from, text.indexOf(end, from));
    }
}
