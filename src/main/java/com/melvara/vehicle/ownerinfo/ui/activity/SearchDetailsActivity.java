/*
 * Shows the vehicle last found by SearchActivity, reading its public static fields rather than
 * intent extras, so those fields must be filled before this screen starts. Each creation logs an
 * "Info View" event and updates a view counter in AppPreferences. A banner is then added to the
 * root container.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.crashlytics.android.answers.CustomEvent;
import com.melvara.vehicle.ownerinfo.R;

import unnamed.AnalyticsReporter;
import unnamed.AppActivity;
import unnamed.AppPreferences;
import unnamed.DetailScreenBinding;
import unnamed.SyncTimestampStore;

public class SearchDetailsActivity extends AppActivity {

    DetailScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.detail_screen);

        setupToolbar(binding.toolbar, "Owner Info");

        AnalyticsReporter.reportEvent(new CustomEvent("Info View"));
        // The counter goes up on every onCreate, including recreation of the same screen.
        AppPreferences.getInstance().setViewCount(AppPreferences.getInstance().getViewCount() + 1);

        // For non-premium users the counter returns to 0 once it reaches the view limit. With a
        // limit of 3, the first two views keep counts 1 and 2, and the third resets it to 0.
        // Premium users' count keeps growing.
        if (!SyncTimestampStore.getInstance().isPremium(this)
                && AppPreferences.getInstance().getViewCount() >= AppPreferences.getInstance().getViewLimit()) {
            AppPreferences.getInstance().setViewCount(0);
        }

        // Values come straight from the SearchActivity statics, so the screen shows whatever
        // search filled them last.
        binding.regNo.setText(SearchActivity.regNo);
        binding.ownerName.setText(SearchActivity.ownerName);
        binding.regAt.setText(SearchActivity.regAt);
        binding.regDate.setText(SearchActivity.regDate);
        binding.makerModel.setText(SearchActivity.makerModel);
        binding.vehicleClass.setText(SearchActivity.vehicleClass);
        binding.fuelType.setText(SearchActivity.fuelType);
        binding.chassisNo.setText(SearchActivity.chassisNo);
        binding.engineNo.setText(SearchActivity.engineNo);

        app.interstitialManager.showBanner(binding.rootContainer, null);
    }
}
