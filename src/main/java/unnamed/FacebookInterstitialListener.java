package unnamed;

import com.crashlytics.android.answers.CustomEvent;

public class FacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        // Reports Type "Interstial-AdFailedToLoad" with error.getErrorMessage() as Message, so error
        // must be non-null.
        AnalyticsReporter.reportEvent(new CustomEvent("Facebook Ads")
                .putCustomAttribute("Type", "Interstial-AdFailedToLoad")
                .putCustomAttribute("Message", error.getErrorMessage())
        );
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        // Reports Type "Interstial Click" with ad.getPlacementId() as Id. The remaining callbacks
        // are empty, so a subclass overriding them only adds behaviour.
        AnalyticsReporter.reportEvent(new CustomEvent("Facebook Ads")
                .putCustomAttribute("Type", "Interstial Click")
                .putCustomAttribute("Id", ad.getPlacementId())
        );
    }

    @Override
    public void c(com.facebook.ads.Ad ad) {

    }

    @Override
    public void d(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }
}
