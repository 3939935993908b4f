package unnamed;

public class FacebookInterstitialListener implements com.facebook.ads.j {
    @Override
    public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {
        // Reports Type "Interstial-AdFailedToLoad" with error.b() as Message, so error must be
        // non-null.
        AnalyticsReporter.reportEvent(new EventParams("Facebook Ads")
                .putAttribute("Type", "Interstial-AdFailedToLoad")
                .putAttribute("Message", error.b())
        );
    }

    @Override
    public void a(com.facebook.ads.a ad) {
    }

    @Override
    public void b(com.facebook.ads.a ad) {
        // Reports Type "Interstial Click" with ad.a() as Id. The remaining callbacks are empty, so
        // a subclass overriding them only adds behaviour.
        AnalyticsReporter.reportEvent(new EventParams("Facebook Ads")
                .putAttribute("Type", "Interstial Click")
                .putAttribute("Id", ad.a())
        );
    }

    @Override
    public void c(com.facebook.ads.a ad) {

    }

    @Override
    public void d(com.facebook.ads.a ad) {

    }

    @Override
    public void e(com.facebook.ads.a ad) {

    }
}
