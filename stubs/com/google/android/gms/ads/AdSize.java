// Stand-in for AdMob's ad size.
package com.google.android.gms.ads;

/**
 * A banner's width and height in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
