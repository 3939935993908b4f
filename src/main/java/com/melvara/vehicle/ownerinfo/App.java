/*
 * Application subclass that creates the shared ad managers and a database helper at startup, sets
 * up crash reporting, push notifications and a crash-restart screen, and gives activities helpers
 * for loading and checking the interstitial. Activities reach its public fields directly, such as
 * random, handler and adsEnabled. interstitialManager is set only in onCreate, so loadAd,
 * checkAdReady and adListener depend on onCreate having run first. Each closed interstitial makes
 * adListener request the next one.
 */
package com.melvara.vehicle.ownerinfo;

import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.ads.AdListener;
import com.melvara.vehicle.ownerinfo.ui.activity.SplashScreen;
import com.onesignal.OneSignal;

import java.util.Random;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import io.fabric.sdk.android.Fabric;

import unnamed.AdMobManager;
import unnamed.FacebookInterstitialManager;
import unnamed.NotificationListener;
import unnamed.UpdateApplication;
import unnamed.VehicleDatabaseHelper;

public class App extends UpdateApplication {

    public AdMobManager interstitialManager;
    public FacebookInterstitialManager facebookInterstitialManager;
    public Random random = new Random();
    public Handler handler = new Handler();
    /**
     * Starts true. In MainActivity's RTO branch this means every ready ad is shown, and the
     * one-in-three random path matters only when it is false.
     */
    public boolean adsEnabled = true;
    public VehicleDatabaseHelper tracker;

    /**
     * Shared interstitial callback. After onAdClosed(), a new interstitial is requested so one is
     * ready for the next show. The other overrides only defer to AdListener.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // The same adListener field is passed again, so each later ad also reloads when it
            // closes.
            interstitialManager.loadInterstitial(adListener);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned before anything else because loadAd, checkAdReady and adListener
        // dereference interstitialManager without a null check.
        interstitialManager = new AdMobManager(this);
        facebookInterstitialManager = new FacebookInterstitialManager(this);
        tracker = new VehicleDatabaseHelper(this);

        // Both Fabric calls share one try. If the first one throws, the second is skipped, the
        // error is printed, and startup still goes on to OneSignal.
        try {
            Fabric.with(this, new Crashlytics());
            Fabric.with(this, new Answers());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(new NotificationListener(this))
                .a(true)
                .init();

        try {
            // Makes the crash-screen library restart at SplashScreen. With the silent background
            // mode, a crash while the app is in the background shows no error screen.
            CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT).enabled(true).restartActivity(
                    SplashScreen.class).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        // Loads only when there is no ad, or when it is neither loaded nor loading. This keeps a
        // repeat call from starting a second load.
        if (interstitialManager.interstitialAd == null || (!interstitialManager.interstitialAd.isLoaded() && !interstitialManager.interstitialAd.isLoading())) {
            interstitialManager.loadInterstitial(adListener);
        }
    }

    /**
     * Returns false whenever no ad is ready, and flag then starts a new load. Otherwise it returns
     * whether the ad is loaded.
     */
    public boolean checkAdReady(boolean flag) {
        // With no ad object at all, the method returns false. When flag is true it first asks for
        // one, so the next call may find it ready.
        if (interstitialManager.interstitialAd == null) {
            if (flag) {
                interstitialManager.loadInterstitial(adListener);
            }
            return false;
        }

        // Any ad that is not loaded yet, whether it is loading or not, gives false, and flag then
        // calls loadInterstitial.
        if (!interstitialManager.interstitialAd.isLoaded() || (!interstitialManager.interstitialAd.isLoaded() && !
                interstitialManager.interstitialAd.isLoading())) {
            if (flag) {
                interstitialManager.loadInterstitial(adListener);
            }
            return false;
        } else {
            // This is reached only when isLoaded() was true, so the result here is true.
            return interstitialManager.interstitialAd.isLoaded();
        }
    }
}
