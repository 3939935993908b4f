// Stand-in for Audience Network's interstitial ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * b() loads it at once and reports the load to the listener on the main looper.
 */
public class h implements a {

    private final String placementId;
    private j listener;

    public h(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String a() {
        return placementId;
    }

    /** Sets the listener that hears this ad's events. */
    public void a(j listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(h.this);
                }
            }
        });
    }
}
