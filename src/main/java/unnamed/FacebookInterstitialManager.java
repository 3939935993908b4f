package unnamed;

import android.content.Context;

public class FacebookInterstitialManager {

    private Context context;
    public com.facebook.ads.h interstitialAd;
    /**
     * placementId is static and shared by every manager. It is read only when show builds the ad,
     * so assign it before calling show.
     */
    public static String placementId = "YOUR_PLACEMENT_ID";

    public FacebookInterstitialManager(Context context) {
        this.context = context;
    }

    public void show(com.facebook.ads.j listener) {
        // Each call replaces interstitialAd with a new instance, and the previous one is no longer
        // referenced here.
        interstitialAd = new com.facebook.ads.h(context, placementId);
        // setListener needs interstitialAd assigned, so it must come after the ad is constructed.
        setListener(listener);
        interstitialAd.b();
    }

    /**
     * Calling this before show throws NullPointerException, because interstitialAd is still null.
     * listener may be null.
     */
    public void setListener(final com.facebook.ads.j listener) {
        // Each override runs the FacebookInterstitialListener reporting first, then forwards to
        // listener.
        interstitialAd.a(new FacebookInterstitialListener() {

            @Override
            public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {
                super.a(ad, error);
                if (listener != null) {
                    listener.a(ad, error);
                }
            }

            @Override
            public void a(com.facebook.ads.a ad) {
                super.a(ad);
                if (listener != null) {
                    listener.a(ad);
                }
            }

            @Override
            public void b(com.facebook.ads.a ad) {
                super.b(ad);
                if (listener != null) {
                    listener.b(ad);
                }
            }

            @Override
            public void c(com.facebook.ads.a ad) {
                super.c(ad);
                if (listener != null) {
                    listener.c(ad);
                }
            }

            @Override
            public void d(com.facebook.ads.a ad) {
                super.d(ad);
                if (listener != null) {
                    listener.d(ad);
                }
            }

            @Override
            public void e(com.facebook.ads.a ad) {
                super.e(ad);
                if (listener != null) {
                    listener.e(ad);
                }
            }
        });
    }
}
