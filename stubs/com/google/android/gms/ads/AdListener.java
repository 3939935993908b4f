// Stand-in for AdMob's ad listener.
package com.google.android.gms.ads;

/**
 * The ad callbacks, empty here, that the app's listeners override.
 */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }
}
