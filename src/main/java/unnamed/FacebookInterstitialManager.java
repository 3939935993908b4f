/*
 * Loads a Facebook interstitial ad for one placement id and forwards its callbacks to an optional
 * listener. The wrapper installed by setListener extends FacebookInterstitialListener, so its
 * analytics reporting for errors and clicks runs first and the caller's listener second. show must
 * run before setListener, since setListener works on the instance that show creates.
 */
package unnamed;

import android.content.Context;

public class FacebookInterstitialManager {

    private Context context;
    /**
     * Null until show first runs; each call to show replaces it.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Read at each call to show, so a change applies from the next load.
     */
    public static String placementId = "YOUR_PLACEMENT_ID";

    public FacebookInterstitialManager(Context context) {
        this.context = context;
    }

    /**
     * Despite its name, it only creates, wires and loads the ad; nothing in this class displays
     * it.
     */
    public void show(com.facebook.ads.InterstitialAdListener listener) {
        interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
        setListener(listener);
        interstitialAd.loadAd();
    }

    /**
     * Throws NullPointerException if called before show. Calling it again swaps the wrapper, so
     * only the latest listener receives callbacks.
     */
    public void setListener(final com.facebook.ads.InterstitialAdListener listener) {
        interstitialAd.setAdListener(new FacebookInterstitialListener() {

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                // The superclass runs first, so the failure is reported even when listener is
                // null.
                super.onError(ad, error);
                if (listener != null) {
                    listener.onError(ad, error);
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                super.onAdClicked(ad);
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }

            @Override
            public void c(com.facebook.ads.Ad ad) {
                super.c(ad);
                if (listener != null) {
                    listener.c(ad);
                }
            }

            @Override
            public void d(com.facebook.ads.Ad ad) {
                super.d(ad);
                if (listener != null) {
                    listener.d(ad);
                }
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                if (listener != null) {
                    listener.onInterstitialDismissed(ad);
                }
            }
        });
    }
}
