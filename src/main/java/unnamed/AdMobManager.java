package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.CustomEvent;

public class AdMobManager {

    private Context context;
    public AdMobInterstitial interstitialAd;
    /**
     * These ids are static, so every AdMobManager shares them. They are read when a load starts,
     * so set them before showBanner or loadInterstitial.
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

    public void showBanner(final RelativeLayout container, final AdMobListener listener) {
        final AdMobBannerView bannerAdView = new AdMobBannerView(context);
        bannerAdView.setAdSize(AdMobSize.BANNER);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        bannerAdView.loadAd(buildAdRequest());
        // The container stays GONE and fully transparent until onLoaded. A banner that never loads
        // leaves it hidden.
        container.setVisibility(View.GONE);
        container.setBackgroundColor(Color.GRAY);
        container.setAlpha(0);

        // listener may be null, and every callback checks it before forwarding.
        bannerAdView.setAdListener(new AdMobListener() {
            @Override
            public void onFailedToLoad(int errorCode) {
                super.onFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onFailedToLoad(errorCode);
                }
            }

            @Override
            public void onClicked() {
                super.onClicked();
                // Analytics is reported before the caller's listener runs.
                AnalyticsReporter.reportEvent(new CustomEvent("Ads Clicked")
                        .putCustomAttribute("Type", "Banner")
                );
                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                // Visibility is set first, because fading alpha from 0 to 1 on a GONE view would
                // show nothing.
                container.setVisibility(View.VISIBLE);
                container.animate().alpha(1);

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onLeftApplication() {
                super.onLeftApplication();
                if (listener != null) {
                    listener.onLeftApplication();
                }
            }
        });

        // The banner is added while the container is still GONE, so it takes no space until it
        // loads.
        container.addView(bannerAdView);
    }

    /**
     * Loads interstitial ad
     */
    public void loadInterstitial(final AdMobListener listener) {
        // Each call replaces interstitialAd. The listener is set before loadAd so the load result
        // reaches it.
        interstitialAd = new AdMobInterstitial(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        setInterstitialListener(listener);
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Needs interstitialAd assigned by loadInterstitial, otherwise this throws
     * NullPointerException.
     */
    public void setInterstitialListener(final AdMobListener listener) {
        interstitialAd.setAdListener(new AdMobListener() {
            @Override
            public void onFailedToLoad(int errorCode) {
                super.onFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onFailedToLoad(errorCode);
                }

                // The error code is appended to Type, so 3 gives "AdFailedToLoad-3". It is
                // reported after the caller is notified.
                AnalyticsReporter.reportEvent(new CustomEvent("Ads")
                        .putCustomAttribute("Type", "AdFailedToLoad-" + errorCode)
                );
            }

            @Override
            public void onClicked() {
                super.onClicked();
                AnalyticsReporter.reportEvent(new CustomEvent("Ads Clicked")
                        .putCustomAttribute("Type", "Interstitial")
                );

                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onOpened() {
                super.onOpened();
                if (listener != null) {
                    listener.onOpened();
                }
            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onLeftApplication() {
                super.onLeftApplication();
                if (listener != null) {
                    listener.onLeftApplication();
                }
            }
        });
    }

    /**
     * Builds the request used to load ads from AdMob
     */
    public AdMobRequest buildAdRequest() {
        // Every load uses a fresh request built with the same test device id.
        return new AdMobRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
    }
}
