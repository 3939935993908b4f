/*
 * Home screen that wires a navigation drawer and a set of tiles to the app's other screens, loads
 * banner and interstitial ads, and fetches remote config 500 ms after every resume. Clicking the
 * RTO tile stores the tile id in pendingItemId. If the app-level interstitial is ready, it is
 * shown with interstitialListener, and its onAdClosed opens the stored screen through
 * openPendingItem 150 ms later; otherwise the RTO screen opens at once. The activity uses the
 * inherited app and activity fields and inherited helpers such as loadBannerAd, showToast,
 * parseConfigJson and isNetworkAvailable.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melvara.vehicle.ownerinfo.R;

import unnamed.AnalyticsReporter;
import unnamed.AppPreferences;
import unnamed.FacebookInterstitialListener;
import unnamed.NavDrawerBinding;
import unnamed.UpdateActivity;
import unnamed.VehicleDatabaseHelper;

public class MainActivity extends UpdateActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Holds the id of the tile that waits for an interstitial to close. It starts at 0, and
     * openPendingItem acts only when it equals R.id.rto_layout.
     */
    int pendingItemId = 0;
    private FirebaseRemoteConfig remoteConfig;
    NavDrawerBinding binding;

    /**
     * After onInterstitialDismissed(), facebookInterstitialManager is shown and the saved item
     * opens 150 ms later.
     */
    public InterstitialAdListener facebookInterstitialListener = new FacebookInterstitialListener() {


        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            app.facebookInterstitialManager.show(null);
            activity.app.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   openPendingItem(pendingItemId);
                }
            }, 150);

        }
    };

    /**
     * Used for the RTO interstitial. After onAdClosed(), a fresh interstitial is requested through
     * the shared app.adListener, and the saved screen opens 150 ms later.
     */
    public AdListener interstitialListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            app.interstitialManager.loadInterstitial(app.adListener);
            activity.app.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                   openPendingItem(pendingItemId);
                }
            }, 150);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set here before any binding access below, including in setClickListeners
        // and loadAds.
        binding = DataBindingUtil.setContentView(this, R.layout.nav_drawer_binding);
        binding.contentMain.toolbar.setTitle("Vehicle Information");
        initToolbar(binding.contentMain.toolbar);
        AnalyticsReporter.reportEvent(AnalyticsReporter.EventType.START);

        binding.contentMain.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The floating button only shows a snackbar and opens no screen.
                    showSnackbar(binding.contentMain.rootLayout, "Ads Display");
            }
        });


        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.contentMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);
        setClickListeners();
        loadConfig();
        // This activity gets its own VehicleDatabaseHelper, apart from app.tracker, and it is
        // assigned before syncDataIfDue runs.
        usageTracker = new VehicleDatabaseHelper(this);
        syncDataIfDue();
        loadAds();
    }

    private void loadAds() {
        // app.loadAd starts a load only when no ad is loaded or loading, so creating this activity
        // again does not stack requests.
        app.loadAd();
        loadBannerAd("YOUR_FACEBOOK_PLACEMENT_ID", binding.contentMain.content.adContainer);
        app.facebookInterstitialManager.show(null);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Deferred by 500 ms on every resume, so each return to this screen starts a new fetch.
        // The 3600-second cache expiration lets Firebase reuse recent values instead of going to
        // the network.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchRemoteConfig();
            }
        }, 500);
    }

    private void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_default);
        // The expiration is 3600 unless developer mode is on, in which case it is 0.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The values are applied and read only when the task succeeds. Failures reach the
                // empty OnFailureListener.
                if (task.isSuccessful()) {
                    // Activation makes the fetched values visible to getString. Without it,
                    // RTO_DATA would still read the previously active or default value.
                    remoteConfig.activateFetched();
                    try {
                        String rtoData = remoteConfig.getString("RTO_DATA");
                        // A null or empty RTO_DATA skips parsing. Any exception from
                        // parseConfigJson is caught and printed, so a bad payload does not crash
                        // the screen.
                        if (rtoData != null && rtoData.length() > 0) {
                            parseConfigJson(rtoData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        });
    }

    private void setClickListeners() {
        binding.contentMain.content.searchButton.setOnClickListener(this);
        binding.contentMain.content.historyLayout.setOnClickListener(this);
        binding.contentMain.content.rateLayout.setOnClickListener(this);
        binding.contentMain.content.rtoLayout.setOnClickListener(this);
        binding.contentMain.content.luckyNumber.setOnClickListener(this);
        binding.contentMain.content.developerLayout.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the activity when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the action bar has no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_settings is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_camara) {
            // Only this item closes the drawer; the other items start screens or actions and leave
            // the drawer as it is.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_history) {
            startActivity(new Intent(this, SearchHistoryActivity.class));
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_send) {
            rateApp();
        } else if (id == R.id.nav_developer) {
            openDeveloperPage();
        }

        // Returns true for every id, including ones not matched above, so every tapped item is
        // marked as selected.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchButton:
                openSearchScreen();
                break;
            case R.id.history_layout:
                startActivity(new Intent(this, SearchHistoryActivity.class));
                break;
            case R.id.rateLayout:
                rateApp();
                break;
            case R.id.developer_layout:
                openDeveloperPage();
                break;
            case R.id.rto_layout:
                pendingItemId = view.getId();
                // When an interstitial is shown, the screen opens after it is closed
                if (app.checkAdReady(true) && (app.adsEnabled || app.random.nextInt(3) == 1)) {
                    // The listener is set before show() so that closing this ad runs
                    // interstitialListener.onAdClosed, which opens the stored screen.
                    app.interstitialManager.setInterstitialListener(interstitialListener);
                    app.interstitialManager.interstitialAd.show();
                } else {
                    startActivity(new Intent(this, RtoOfficeActivity.class));
                }
                break;
            case R.id.lucky_number:
                startActivity(new Intent(this, NumberGenratorActivity.class));
                break;

        }
    }

    private void openPendingItem(int pendingItemId) {
        // Only the RTO tile goes through an ad, so any other id is ignored here.
        if (pendingItemId == R.id.rto_layout){
            startActivity(new Intent(this, RtoOfficeActivity.class));
        }
    }

    private void openSearchScreen() {
        if (!isNetworkAvailable()) {
            showToast("No internet connection." +
                    "Please connect to internet and try again.");
        } else {
            try {
                if (!isNetworkAvailable()) {
                    showToast(
                            "No internet connection, Please connect to internet and retry.");
                } else {
                    // prepareSearch runs before SearchActivity starts. An exception from either
                    // call shows the restart toast instead of crashing the activity.
                    AppPreferences.prepareSearch();
                    startActivity(new Intent(this, SearchActivity.class));
                }
            } catch (Exception e) {
                showToast("Something went wrong, Please restart app and retry.");
                e.printStackTrace();
            }
        }
    }
}
