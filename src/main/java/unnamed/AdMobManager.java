/*
 * Loads AdMob banner and interstitial ads and relays their lifecycle callbacks to an optional
 * caller listener. Clicks and interstitial load failures are reported to AnalyticsReporter. Both
 * ad kinds take their request from buildAdRequest and their unit ids from the public static
 * fields, so those fields must be set before showBanner or loadInterstitial runs. The banner path
 * controls the visibility of the container it is given and reveals it only once an ad arrives. The
 * interstitial is held in a public field that loadInterstitial replaces on each call, and
 * setInterstitialListener works on whichever instance is current.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.crashlytics.android.answers.CustomEvent;

public class AdMobManager {

    /**
     * Supplies the context for every AdView and InterstitialAd this class creates.
     */
    private Context context;
    /**
     * Null until loadInterstitial first runs; each later call swaps in a fresh instance.
     */
    public InterstitialAd interstitialAd;
    /**
     * Read when showBanner runs, so a change affects only banners created afterwards.
     */
    public static String bannerAdUnitId = "YOUR_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String appAdUnitId = "YOUR_AD_UNIT_ID";

    /**
     * An Ad Manager which manages all the ads to be displayed from AdMob
     */
    public AdMobManager(Context context) {
        this.context = context;
    }

    /**
     * Builds a new banner on each call and adds it to the container, so calling twice stacks two
     * banners. A null listener is allowed because every forwarding callback checks it.
     */
    public void showBanner(final RelativeLayout container, final AdListener listener) {
        final AdView bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        bannerAdView.loadAd(buildAdRequest());
        // The container stays GONE and fully transparent until onAdLoaded. A banner that never
        // loads leaves it hidden.
        container.setVisibility(View.GONE);
        container.setBackgroundColor(Color.GRAY);
        container.setAlpha(0);

        // The wrapper forwards five callbacks. onAdOpened is not overridden, so a caller listener
        // never hears it for banners.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // The click is reported, tagged Type Banner, before the caller's listener is told.
                AnalyticsReporter.reportEvent(new CustomEvent("Ads Clicked")
                        .putCustomAttribute("Type", "Banner")
                );
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is made visible first and then animated up from the alpha of 0 set
                // above, so the banner fades in rather than appearing at once.
                container.setVisibility(View.VISIBLE);
                container.animate().alpha(1);

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }
        });

        container.addView(bannerAdView);
    }

    /**
     * Loads interstitial ad
     */
    public void loadInterstitial(final AdListener listener) {
        // Each call replaces any earlier interstitial, and that instance's listener goes with it.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        // The listener is attached before loadAd, so no callback from this load is missed.
        setInterstitialListener(listener);
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Requires interstitialAd to exist, so it must follow loadInterstitial; otherwise the first
     * line throws NullPointerException. Calling it again replaces the wrapper, so only the latest
     * listener is forwarded to.
     */
    public void setInterstitialListener(final AdListener listener) {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }

                // The failure is reported after the caller is told; an error code of 3 yields Type
                // "AdFailedToLoad-3".
                AnalyticsReporter.reportEvent(new CustomEvent("Ads")
                        .putCustomAttribute("Type", "AdFailedToLoad-" + errorCode)
                );
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AnalyticsReporter.reportEvent(new CustomEvent("Ads Clicked")
                        .putCustomAttribute("Type", "Interstitial")
                );

                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }
        });
    }

    /**
     * Builds the request used to load ads from AdMob
     */
    public AdRequest buildAdRequest() {
        // Every banner and interstitial request in this class comes from here, each with the same
        // single test device registered.
        return new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
    }
}
