/*
 * Checks the upload of cached vehicles that runs when the home screen starts. Each test first
 * starts MainActivity only to reach the shared App and its tracker, caches one vehicle, then
 * starts MainActivity again so that start finds the vehicle and tries to upload it. With a local
 * VehicleServer up, the vehicle reaches the server, is no longer counted as unflagged, and a sync
 * time is stored, and a third start sends nothing more. With no server, the vehicle stays
 * unflagged and the sync time stays 0.
 */
package com.melvara.vehicle.ownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvara.vehicle.ownerinfo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.VehicleServer;
import unnamed.SyncTimestampStore;

/** The upload of cached vehicles when MainActivity starts and the last upload is due. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * The cached record keys the registration as reg_no, while the upload must carry it as vno,
     * which the first test looks for in what the server received.
     */
    private static final String VEHICLE = "{\"reg_no\":\"MH12AB1234\",\"owner_name\":\"Rohan Kulkarni\"}";

    /** Starts the home screen and lets the remote config fill the settings. */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /**
     * Reads back everything the local server reports at /uploads, so a later read can be compared
     * with an earlier one.
     */
    private static String uploads(int port) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/uploads").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cachedVehicleIsUploadedOnceAndFlagged() throws Exception {
        int port = SearchTest.port();
        VehicleServer server = VehicleServer.start(port);
        try {
            App app = startMain().app;
            app.tracker.addVehicle("MH12AB1234", VEHICLE);
            // The first start ran with an empty tracker, so this second start is the one that
            // finds the cached vehicle and uploads it.
            startMain();
            SearchTest.waitFor(250, () -> app.tracker.countVehicles(false) == 0);
            assertEquals(0, app.tracker.countVehicles(false));
            String received = uploads(port);
            assertTrue(received, received.contains("\"vno\":\"MH12AB1234\"")
                    && received.contains("Rohan Kulkarni"));
            assertTrue(SyncTimestampStore.getInstance().getLastSyncTime(app) > 0);

            // A third start right after a successful upload must send nothing. The waitFor
            // condition is never true, so nothing ends the wait early, and the server's text must
            // be unchanged.
            startMain();
            SearchTest.waitFor(10, () -> false);
            assertEquals(received, uploads(port));
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedUploadLeavesVehicleUnflagged() throws Exception {
        // No VehicleServer is started in this test, so the upload has nothing to reach. The
        // vehicle must stay counted as unflagged, with no sync time stored.
        App app = startMain().app;
        app.tracker.addVehicle("MH12AB1234", VEHICLE);
        startMain();
        SearchTest.waitFor(25, () -> false);
        assertEquals(1, app.tracker.countVehicles(false));
        assertEquals(0, SyncTimestampStore.getInstance().getLastSyncTime(app));
    }
}
