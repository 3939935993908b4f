package unnamed;

import com.crashlytics.android.answers.CustomEvent;

/**
 * Reports Facebook ad load failures and clicks for analytics.
 *
 */
public class FacebookAdEventListener implements com.facebook.ads.AdListener {
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        // Reports Type "AdFailedToLoad" with error.getErrorMessage() as Message, so error must be
        // non-null or this callback throws.
        AnalyticsReporter.reportEvent(new CustomEvent("Facebook Ads")
                .putCustomAttribute("Type", "AdFailedToLoad")
                .putCustomAttribute("Message", error.getErrorMessage())
        );
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Reports Type "Click" with ad.getPlacementId() as Id. The other callbacks here report
        // nothing.
        AnalyticsReporter.reportEvent(new CustomEvent("Facebook Ads")
                .putCustomAttribute("Type", "Click")
                .putCustomAttribute("Id", ad.getPlacementId())
        );
    }

    @Override
    public void c(com.facebook.ads.Ad ad) {

    }

    @Override
    public void d(com.facebook.ads.Ad ad) {

    }
}
