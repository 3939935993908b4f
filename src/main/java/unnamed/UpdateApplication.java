/*
 * Opens the private "Update" preferences file once when the application starts and exposes it
 * through a getter.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

public class UpdateApplication extends Application {
    private SharedPreferences updatePreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        this.updatePreferences = getSharedPreferences("Update", MODE_PRIVATE);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public SharedPreferences getUpdatePreferences() {
        return updatePreferences;
    }
}
