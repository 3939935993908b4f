package unnamed;

/**
 * Reports Facebook ad load failures and clicks for analytics.
 *
 */
public class FacebookAdEventListener implements com.facebook.ads.o {
    @Override
    public void a(com.facebook.ads.a ad) {
    }

    @Override
    public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {
        // Reports Type "AdFailedToLoad" with error.b() as Message, so error must be non-null or
        // this callback throws.
        AnalyticsReporter.reportEvent(new EventParams("Facebook Ads")
                .putAttribute("Type", "AdFailedToLoad")
                .putAttribute("Message", error.b())
        );
    }

    @Override
    public void b(com.facebook.ads.a ad) {
        // Reports Type "Click" with ad.a() as Id. The other callbacks here report nothing.
        AnalyticsReporter.reportEvent(new EventParams("Facebook Ads")
                .putAttribute("Type", "Click")
                .putAttribute("Id", ad.a())
        );
    }

    @Override
    public void c(com.facebook.ads.a ad) {

    }

    @Override
    public void d(com.facebook.ads.a ad) {

    }
}
