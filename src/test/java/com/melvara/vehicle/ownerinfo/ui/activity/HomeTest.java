/*
 * Drives the app from SplashScreen to MainActivity under Robolectric and checks the home screen:
 * the texts it shows, the settings and ads that are ready after start, where each tile and drawer
 * item leads, and how back closes the drawer before it finishes the activity. Before each test,
 * the splash is started and the main looper is advanced until the splash is finishing and has
 * named MainActivity as next. MainActivity is then built from that very intent. The static helpers
 * idle and texts are shared with StartApp.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ContentMainBinding;

/** The start (SplashScreen to the home screen) and the home screen's navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;

    @Before
    public void startFromSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(1000);
        // After one second of looper time the splash must be finishing, and the intent it started
        // must name MainActivity.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the splash's own intent passes along whatever extras it
        // carries; the next 600 ms let work posted after resume run.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(600);
    }

    /**
     * Robolectric's main looper runs posted tasks only as the test advances its clock; this moves
     * the clock by the given span and runs what falls due in it.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Collects, parents before children and depth first, the text of every shown TextView under
     * the view. Buttons are TextViews, so their labels count too. isShown checks the whole
     * ancestor chain, so a view hidden directly or through a parent is left out.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Describes the next started intent by its class name when it names a component. Otherwise it
     * is the action, a space and the data, or an empty string when there is no data; a rate tap
     * gives ACTION_VIEW, a space and the store link. Reading consumes the intent, and something
     * must have been started, since the intent is null otherwise.
     */
    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction()
                + " " + (intent.getData() != null ? intent.getData() : "");
    }

    @Test
    public void homeScreenShowsTilesSettingsAndAds() {
        List<String> shown = texts(main.getWindow().getDecorView());
        // Every tile label must be among the shown texts; on failure, the message lists what was
        // shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("Vehicle Information", "Search Vehicle",
                "Search History", "RTO Offices", "Lucky Number", "Rate App", "More Apps")));
        // The remote config fetch after resume fills the search settings from RTO_DATA.
        assertEquals("http://127.0.0.1:8787/", AppPreferences.getInstance().getApiUrl());
        assertEquals("true", AppPreferences.getInstance().getDatabaseThenFallback());
        // The ad container must hold exactly one child by now, and the interstitial must already
        // have loaded, which the RTO tile relies on in tilesOpenTheirScreens.
        assertEquals(1, main.binding.contentMain.content.adContainer.getChildCount());
        assertTrue(main.app.interstitialManager.interstitialAd.isLoaded());

        // A tap on the floating button must show a view with the text Ads Display within 100 ms.
        main.binding.contentMain.fab.performClick();
        idle(100);
        assertTrue(texts(main.getWindow().getDecorView()).contains("Ads Display"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        ContentMainBinding tiles = main.binding.contentMain.content;
        tiles.searchButton.performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted());
        tiles.historyLayout.performClick();
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted());
        tiles.luckyNumber.performClick();
        assertEquals(NumberGenratorActivity.class.getName(), nextStarted());
        // The rate tile opens the store link string with the package name appended.
        String store = main.getString(R.string.google_play_link) + main.getPackageName();
        tiles.rateLayout.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + store, nextStarted());
        tiles.developerLayout.performClick();
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.developer_link), nextStarted());
        // The loaded interstitial shows first; the RTO screen opens after it closes.
        tiles.rtoLayout.performClick();
        idle(200);
        assertEquals(RtoOfficeActivity.class.getName(), nextStarted());

        // With no active network, the search tile must start nothing and show a toast instead.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        tiles.searchButton.performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection."));
    }

    @Test
    public void drawerItemsAndBack() {
        // Opening without animation makes the drawer open at once, so the assertion holds without
        // idling.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open closes the drawer instead of finishing the activity. The close
        // animates, so the looper is advanced and computeScroll is called by hand to let the
        // drawer settle.
        main.onBackPressed();
        idle(500);
        main.binding.drawerLayout.computeScroll(); // what the next frame's draw would run
        idle(10);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // Drawer items are passed straight to the selection callback, and each start is read,
        // which consumes it, before the next item is chosen.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.nav_history));
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted());
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.nav_share));
        // Share goes through a chooser, so the text is read from the wrapped intent in
        // EXTRA_INTENT and must end with the package name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.nav_send));
        // The send item's intent names no component, so nextStarted gives its action and data, and
        // the data must end with the package name.
        assertTrue(nextStarted().endsWith(main.getPackageName()));
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.nav_developer));
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.developer_link), nextStarted());

        // With the drawer now closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
