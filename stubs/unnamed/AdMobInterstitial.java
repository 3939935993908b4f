// Stand-in for AdMob's interstitial ad.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads at once and reports onLoaded on the main looper; a show reports onOpened, then onClosed
 * on the main looper.
 */
public class AdMobInterstitial {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdMobListener listener = new AdMobListener();
    private boolean loaded;
    private boolean loading;

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    /** Starts a load; the ad is ready, and the listener told, when the main looper runs next. */
    public void loadAd(AdMobRequest request) {
        loading = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                listener.onLoaded();
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Whether a load is under way. */
    public boolean isLoading() {
        return loading;
    }

    /** Shows the loaded ad once: it opens now and is closed when the main looper runs next. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onOpened();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onClosed();
            }
        });
    }
}
