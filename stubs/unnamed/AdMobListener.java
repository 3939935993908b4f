// Stand-in for AdMob's ad listener.
package unnamed;

/**
 * The ad callbacks, empty here, that the app's listeners override.
 */
public class AdMobListener {

    public void onFailedToLoad(int errorCode) {
    }

    public void onClicked() {
    }

    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onLoaded() {
    }

    public void onLeftApplication() {
    }

    public void onImpression() {
    }
}
