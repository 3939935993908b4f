/*
 * Runs vehicle searches against a local VehicleServer, started before each test and stopped after
 * it, on the port found in the app's remote config default. Each test sets the RTO_DATA settings
 * through open(), types a plate and taps Search. It then runs the main looper until some outcome
 * shows. Checks cover the fields SearchActivity keeps in statics, toasts, dialogs, the tracker and
 * the recent-search store. The tests cover the home-screen path, plate checks, each database mode,
 * the server-only modes, and a reply that arrives while an interstitial covers the screen.
 */
package com.melvara.vehicle.ownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.ui.activity.MainActivity;
import com.melvara.vehicle.ownerinfo.ui.activity.SearchActivity;
import com.melvara.vehicle.ownerinfo.ui.activity.SearchDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.VehicleServer;
import unnamed.AppPreferences;
import unnamed.SyncTimestampStore;

/** The vehicle search against the stand-in server, from the home screen to the details screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A plate that neither the database nor the server knows, as the tests below expect.
     */
    private static final String UNKNOWN = "GJ01ZZ9999";
    private VehicleServer server;

    /** The port of api_url in the remote config default, where the app looks for its server. */
    static int port() throws Exception {
        Matcher m = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(new String(Files.readAllBytes(
                Paths.get("src/main/res/xml/remote_config_default.xml"))));
        return m.find() ? Integer.parseInt(m.group(1)) : 8787;
    }

    /** Runs the main looper while background requests finish, until done or about five seconds. */
    static void waitFor(int rounds, BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 50 ms and sleeps 20 ms for real. So 250 rounds
        // cost about 5 s of real time and 12.5 s of looper time.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, on the port that api_url points to.
        server = VehicleServer.start(port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static AlertDialog alert(SearchActivity a) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The progress dialog, a missing dialog and a dismissed one all count as no alert, so only
        // a result dialog ends the wait.
        return d == a.progressDialog || d == null || !d.isShowing() ? null : d;
    }

    /** Types the plate, taps Search and waits for a toast, a dialog, an error, a new screen
     * or a session. */
    private static Intent search(SearchActivity a, String plate) throws InterruptedException {
        // Clears the toast, the alert and the static session left by earlier searches, so the wait
        // below reacts only to this search.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        SearchActivity.session = null;
        EditText input = a.findViewById(R.id.vehicle_number_input);
        input.setError(null);
        input.setText(plate);
        a.findViewById(R.id.searchButton).performClick();
        waitFor(250, () -> shadowOf(a).peekNextStartedActivity() != null || alert(a) != null
                || input.getError() != null
                || ShadowToast.getLatestToast() != null || a.isFinishing()
                || SearchActivity.session != null);
        // Null when the search started no screen.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(SearchDetailsActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Sets the settings as RTO_DATA would: the one mode named is "true", the others "false". */
    private SearchActivity open(String useDatabase, String mode) throws Exception {
        AppPreferences p = AppPreferences.getInstance();
        // Exactly one of the six flags becomes "true"; a mode string that matches none leaves all
        // six "false".
        p.setRtoSessionEnabled(String.valueOf(mode.equals("rto_session")));
        p.setRtoEnabled(String.valueOf(mode.equals("rto")));
        p.setDatabaseOnly(String.valueOf(mode.equals("database_only")));
        p.setDatabaseThenClose(String.valueOf(mode.equals("database_then_close")));
        p.setDatabaseThenFallback(String.valueOf(mode.equals("database_then_fallback")));
        p.setFallbackOnly(String.valueOf(mode.equals("fallback_only")));
        p.setApiUrl("http://127.0.0.1:" + port() + "/");
        p.setUseDatabase(useDatabase);
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void searchFromHomeShowsDetailsAndKeepsVehicleOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper by one second so work queued by the home screen's startup runs
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.searchButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

        Intent details = null;
        // The same lower-case plate is searched twice, and each time the details screen opens.
        for (int i = 0; i < 2; i++) {
            details = search(a, "mh12ab1234");
            assertEquals(SearchDetailsActivity.class.getName(), details.getComponent().getClassName());
        }
        SearchDetailsActivity d = Robolectric.buildActivity(SearchDetailsActivity.class, details)
                .setup().get();
        assertEquals("MH12AB1234", text(d, R.id.reg_no));
        assertEquals("Rohan Kulkarni", text(d, R.id.owner_name));
        assertEquals("Pune RTO, Maharashtra", text(d, R.id.reg_at));
        assertEquals("Maruti Suzuki Swift VXI", text(d, R.id.maker_model));
        assertEquals("K12MN41XXXXX", text(d, R.id.engine_no));
        assertEquals("Registration No", ((TextView) d.findViewById(R.id.reg_no_label)).getText());
        assertFalse(a.progressDialog.isShowing());
        // Two identical searches leave a count of one vehicle in the tracker and one recent
        // search.
        assertEquals(1, a.app.tracker.countVehicles(true));
        assertTrue(a.app.tracker.hasVehicle("MH12AB1234"));
        assertEquals(1, SyncTimestampStore.getInstance().getRecentSearches(a).length());
    }

    @Test
    public void plateChecksPaddingAndNoNetwork() throws Exception {
        SearchActivity a = open("true", "database_only");
        search(a, "DL5C1234");
        // DL5C1234 is kept as DL05C1234: the one-digit district is padded with a zero.
        assertEquals("DL05C1234", SearchActivity.regNo);
        assertEquals("Anita Sharma", SearchActivity.ownerName);
        // A plate with no series letters, KA01 followed by 1234, is also accepted.
        search(a, "KA011234");
        assertEquals("Suresh Gowda", SearchActivity.ownerName);

        EditText input = a.findViewById(R.id.vehicle_number_input);
        // Eleven characters are rejected with an error on the field. No new screen starts, and the
        // progress dialog is not showing afterwards.
        assertNull(search(a, "MH12AB12345"));
        assertEquals("Please enter a valid vehicle number", input.getError().toString());
        assertFalse(a.progressDialog.isShowing());

        // With no active network, the search stops at a toast.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertNull(search(a, "MH12AB1234"));
        assertEquals("No internet connection, please connect your device to internet",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void databaseModes() throws Exception {
        SearchActivity a = open("true", "database_only");
        // database_only ends at a toast when the plate is not in the database.
        assertNull(search(a, UNKNOWN));
        assertEquals("Vehicle Details not available in database.", ShadowToast.getTextOfLatestToast());

        a = open("true", "database_then_close");
        // database_then_close finishes the screen instead.
        search(a, UNKNOWN);
        assertTrue(a.isFinishing());

        // An unknown plate goes on to the fallback lookup, which finds nothing either.
        a = open("true", "database_then_fallback");
        search(a, UNKNOWN);
        assertEquals("RTO Server is down. Please try again later",
                shadowOf(alert(a)).getMessage().toString());

        // An unknown plate goes on to the RTO lookup with the parts that the server sends back.
        a = open("true", "rto_session");
        search(a, UNKNOWN);
        // search() returns once the session is set. tfRegNo1 holds the plate's first four
        // characters, and the token is 16 characters long.
        assertEquals("GJ01", SearchActivity.tfRegNo1);
        assertEquals(16, SearchActivity.token.length());
        // The toast comes later, after the RTO lookup, so it is waited for separately.
        waitFor(250, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Vehicle Details not available in database", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void serverModesAndMissingSettings() throws Exception {
        SearchActivity a = open("false", "fallback_only");
        // With use_database set to "false", the server alone answers.
        assertEquals(SearchDetailsActivity.class.getName(),
                search(a, "TN09BX4321").getComponent().getClassName());
        assertEquals("D4FBKM0XXXXX", SearchActivity.engineNo);
        assertTrue(a.app.tracker.hasVehicle("TN09BX4321"));

        a = open("false", "rto");
        assertEquals(SearchDetailsActivity.class.getName(),
                search(a, "MH12AB1234").getComponent().getClassName());
        assertEquals("Pune RTO, Maharashtra", SearchActivity.regAt);
        // The two entries are the TN09BX4321 and MH12AB1234 lookups made earlier in this test.
        assertEquals(2, SyncTimestampStore.getInstance().getRecentSearches(a).length());
        // The one-digit district is padded before the plate is split into prefix and digits.
        assertEquals(SearchDetailsActivity.class.getName(),
                search(a, "dl5c1234").getComponent().getClassName());
        assertEquals("Anita Sharma", SearchActivity.ownerName);
        assertNull(search(a, UNKNOWN));
        assertEquals("Vehicle Details not available in database", ShadowToast.getTextOfLatestToast());

        a = open("false", "rto");
        // Cleared after the screen is built, so the missing url is only met at search time. It
        // ends in a toast and a No Internet Connection alert.
        AppPreferences.getInstance().setApiUrl(null);
        search(a, "MH12AB1234");
        assertEquals("Internet Issue", ShadowToast.getTextOfLatestToast());
        assertEquals("No Internet Connection.", shadowOf(alert(a)).getMessage().toString());
    }

    @Test
    public void replyWhileInterstitialCoversScreenOpensDetailsAfterIt() throws Exception {
        // Called only for its settings; the screen it builds is not used.
        open("false", "rto");
        // A controller is kept so the test can pause and resume this screen.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = c.get();
        a.app.adsEnabled = false;
        // nextInt always returns 0, so any bounded draw the app makes takes its lowest value.
        a.app.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        ((EditText) a.findViewById(R.id.vehicle_number_input)).setText("MH12AB1234");
        a.findViewById(R.id.searchButton).performClick();
        // The interstitial opens over the screen, which pauses until the ad closes.
        a.interstitialListener.onAdOpened();
        c.pause();
        // The reply arrives while the screen is paused: the progress dialog goes away, but no
        // screen starts yet.
        waitFor(250, () -> !a.progressDialog.isShowing());
        assertFalse(a.progressDialog.isShowing());
        assertNull(shadowOf(a).peekNextStartedActivity());

        a.interstitialListener.onAdClosed();
        c.resume();
        // After the ad closes and the screen resumes, 300 ms of looper time lets the deferred
        // start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(SearchDetailsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
