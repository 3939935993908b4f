// Stand-in for the remote-config settings.
package unnamed;

/**
 * Whether developer mode is on.
 */
public class dxf {

    private final boolean developerMode;

    private dxf(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Whether developer mode is on. */
    public boolean a() {
        return developerMode;
    }

    /** Builds the settings. */
    public static class a {
        private boolean developerMode;

        public a a(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public dxf a() {
            return new dxf(developerMode);
        }
    }
}
