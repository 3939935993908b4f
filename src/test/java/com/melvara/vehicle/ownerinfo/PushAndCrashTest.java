/*
 * Checks three app-level paths under Robolectric. An opened push notification starts SplashScreen
 * in a new task. An uncaught exception on a running screen leads through the crash library's error
 * screen back to SplashScreen. A banner ad stays hidden until loaded and then records a click
 * event.
 */
package com.melvara.vehicle.ownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.melvara.vehicle.ownerinfo.ui.activity.SplashScreen;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

/** An opened push notification and a crash both bring the app up at SplashScreen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushAndCrashTest.NoKillCrashHandler.class)
public class PushAndCrashTest {

    /** The crash library ends its process with System.exit, which would end the test JVM. */
    @Implements(CustomActivityOnCrash.class)
    public static class NoKillCrashHandler {
        /**
         * The empty body turns the process kill into a no-op, so the assertions after the crash
         * still run.
         */
        @Implementation
        protected static void killCurrentProcess() {
        }
    }

    /**
     * The cast holds only when the test application is the app's App class.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void openedNotificationStartsSplashScreen() throws Exception {
        OneSignal.deliverOpened(new OneSignal.PushNotification("Title", "Body", new JSONObject("{\"k\":1}")));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // A start from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag must be set.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void crashOnAScreenRestartsAtSplashScreen() {
        // The JVM-wide handler outlives each test's App, so it is installed for this one, as a new
        // process would have it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(app);
        // setup() takes the screen to the resumed state, so it is a live screen when the exception
        // arrives.
        ActivityController<SplashScreen> screen =
                Robolectric.buildActivity(SplashScreen.class).setup();

        // What the runtime does with an exception that nothing caught on the screen's thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        // The crash handling closes the open screen before it starts the error screen.
        assertTrue(screen.get().isFinishing());
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), error.getComponent().getClassName());
        DefaultErrorActivity errorScreen =
                Robolectric.buildActivity(DefaultErrorActivity.class, error).setup().get();
        errorScreen.findViewById(cat.ereza.customactivityoncrash.R.id
                .customactivityoncrash_error_activity_restart_button).performClick();
        // The restart button is expected to start SplashScreen again, just as a fresh launch
        // would.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void bannerShowsWhenLoadedAndReportsClicks() {
        RelativeLayout container = new RelativeLayout(app);
        // The container starts hidden.
        app.interstitialManager.showBanner(container, null);
        assertEquals(View.GONE, container.getVisibility());

        // Loading completes on the main looper, so the container turns visible only after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        container.getChildAt(0).performClick();
        // Reads the newest recorded event, since earlier ones may already be in the list.
        CustomEvent event = Answers.getInstance().events.get(Answers.getInstance().events.size() - 1);
        assertEquals("Ads Clicked", event.name);
        assertEquals("Banner", event.attributes.get("Type"));
    }
}
