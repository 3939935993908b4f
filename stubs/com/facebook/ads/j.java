// Stand-in for Audience Network's interstitial listener.
package com.facebook.ads;

/**
 * The ad listener plus e(ad), one more interstitial event.
 */
public interface j extends o {

    void e(a ad);
}
