// Stand-in for AdMob's ad size.
package unnamed;

/**
 * A banner's width and height in dp.
 */
public class AdMobSize {

    public static final AdMobSize BANNER = new AdMobSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdMobSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
