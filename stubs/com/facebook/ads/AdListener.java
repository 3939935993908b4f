// Stand-in for Audience Network's ad listener.
package com.facebook.ads;

/**
 * The ad events: loaded, failed, clicked; c(ad) and d(ad) are the other two.
 */
public interface AdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
