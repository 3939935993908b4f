/*
 * Runs the app's start end to end, on the same path HomeTest takes and with its idle and texts
 * helpers. Here, though, the first activity comes from the package's launcher intent rather than a
 * fixed class. After a second of looper time, the intent that activity started is used to build
 * MainActivity, and after another second the shown texts are printed and the decor view is drawn
 * into a bitmap written as PNG.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.VehicleServer;

/**
 * README's start command (not part of the test run): with the stand-in vehicle server up on
 * loopback, starts the app as the launcher would, prints what the home screen shows and saves a
 * picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 8787 is the one in the API URL that HomeTest expects the remote config to set, so
        // the app's requests can reach this server.
        VehicleServer server = VehicleServer.start(8787);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher activity comes from the manifest, so whatever class is marked there is
            // started, not a class fixed in this code.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("Launching " + launch.getComponent().getClassName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            HomeTest.idle(1000);
            Activity home = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            HomeTest.idle(1000);
            View screen = home.getWindow().getDecorView();
            System.out.println(home.getClass().getSimpleName() + " shows: " + HomeTest.texts(screen));
            // The bitmap takes the decor view's laid-out size. 411 by 731 dp at xhdpi's density of
            // 2 gives 822 by 1462 pixels. Native graphics mode is what makes draw produce real
            // pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The path is relative to the working directory, and the target folder must already
            // exist there, or opening the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/home.png");
        } finally {
            server.stop();
        }
    }
}
