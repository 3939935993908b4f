/*
 * Launcher screen that shows the app name centred in a plain TextView. After one second it starts
 * MainActivity and finishes itself, so Back does not return to the splash.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.R;

/**
 * Launcher screen: shows the app name for a second, then opens the home screen.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(24);
        setContentView(name);
        // The Handler is created on the main thread, so run executes back on that thread after
        // 1000 ms. Calling finish there removes the splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        }, 1000);
    }
}
