// Stand-in for Audience Network's interstitial listener.
package com.facebook.ads;

/**
 * The ad listener plus onInterstitialDismissed(ad), one more interstitial event.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDismissed(Ad ad);
}
