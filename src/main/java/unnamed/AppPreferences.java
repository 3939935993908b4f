/*
 * Process-wide holder of the search settings, reached through getInstance, which lazily creates
 * one instance under the class lock. The string settings are set from outside and read back by the
 * screens. They start null, so readers must cope with null until the config has been applied.
 * viewLimit starts at 5 and viewCount at 0; this class only stores them and leaves any comparison
 * to callers. All values live only in memory and are lost when the process ends.
 */
package unnamed;

/**
 * The search settings that the remote config's RTO_DATA carries (see UpdateActivity
 * .parseConfigJson), and how many result screens have been viewed. Each mode is the string "true"
 * or "false"; a setting stays null until the config has been read.
 */
public class AppPreferences {
    private static AppPreferences instance;

    private String rtoSessionEnabled;
    private String rtoEnabled;
    /**
     * The mode strings are compared as text. "true".equals(value) also copes with a null that has
     * not been set yet.
     */
    private String databaseOnly;
    private String databaseThenClose;
    private String databaseThenFallback;
    private String fallbackOnly;
    private String apiUrl;
    private String useDatabase;
    private String extra1;
    private String extra2;
    private String loginData;
    /**
     * Stays 5 unless setViewLimit changes it.
     */
    private int viewLimit = 5;
    private int viewCount;

    /**
     * synchronized, so two threads calling for the first time still end up sharing one instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /** Makes sure the settings exist before the search screen reads them. */
    public static void prepareSearch() {
        // Only forces the lazy creation; it loads no values.
        getInstance();
    }

    public String getRtoSessionEnabled() { return rtoSessionEnabled; }

    public void setRtoSessionEnabled(String rtoSessionEnabled) { this.rtoSessionEnabled = rtoSessionEnabled; }

    public String getRtoEnabled() { return rtoEnabled; }

    public void setRtoEnabled(String rtoEnabled) { this.rtoEnabled = rtoEnabled; }

    public String getDatabaseOnly() { return databaseOnly; }

    public void setDatabaseOnly(String databaseOnly) { this.databaseOnly = databaseOnly; }

    public String getDatabaseThenClose() { return databaseThenClose; }

    public void setDatabaseThenClose(String databaseThenClose) { this.databaseThenClose = databaseThenClose; }

    public String getDatabaseThenFallback() { return databaseThenFallback; }

    public void setDatabaseThenFallback(String databaseThenFallback) { this.databaseThenFallback = databaseThenFallback; }

    public String getFallbackOnly() { return fallbackOnly; }

    public void setFallbackOnly(String fallbackOnly) { this.fallbackOnly = fallbackOnly; }

    public String getApiUrl() { return apiUrl; }

    public void setApiUrl(String apiUrl) { this.apiUrl = apiUrl; }

    public String getUseDatabase() { return useDatabase; }

    public void setUseDatabase(String useDatabase) { this.useDatabase = useDatabase; }

    public String getExtra1() { return extra1; }

    public void setExtra1(String extra1) { this.extra1 = extra1; }

    public String getExtra2() { return extra2; }

    public void setExtra2(String extra2) { this.extra2 = extra2; }

    public String getLoginData() { return loginData; }

    public void setLoginData(String loginData) { this.loginData = loginData; }

    public int getViewLimit() { return viewLimit; }

    public void setViewLimit(int viewLimit) { this.viewLimit = viewLimit; }

    public int getViewCount() { return viewCount; }

    public void setViewCount(int viewCount) { this.viewCount = viewCount; }
}
