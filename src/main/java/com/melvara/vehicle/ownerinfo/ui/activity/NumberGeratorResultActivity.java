/*
 * Result screen that reads the range, repeat count and lucky numbers from the intent, gets the
 * matching numbers from NumberGenerator, and shows them in a grid. The chosen number is previewed
 * after a fixed plate prefix. selectedNumber and seriesPrefix are static, so the last selection
 * survives until the next time this screen opens, and it is shown there before the new list
 * replaces it.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.R;

import java.util.ArrayList;

import unnamed.AppActivity;
import unnamed.GridLayoutBinding;
import unnamed.NumberGenerator;

public class NumberGeratorResultActivity extends AppActivity {
    public static String selectedNumber = "";
    public static String seriesPrefix = "KA22 EE ";
    GridLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.grid_layout);
        initToolbar(binding.toolbar);
        // Shows the previous run's selectedNumber, or "" on the first run, until the first
        // generated number replaces it below.
        binding.plateText.setText(TextUtils.concat(seriesPrefix, selectedNumber));
        // The defaults 1, 9999 and 1 apply only when an extra is missing. getIntArrayExtra returns
        // null when SENTIMENT_NUMBER is absent.
        int startSeries = getIntent().getIntExtra("START_SERIES", 1);
        int endSeries = getIntent().getIntExtra("END_SERIES", 9999);
        int repeatCount = getIntent().getIntExtra("REPEATS", 1);
        int[] luckyNumbers = getIntent().getIntArrayExtra("SENTIMENT_NUMBER");
        ArrayList<String> numbers = NumberGenerator.generate(startSeries, endSeries, repeatCount, luckyNumbers);
        final String[] showNumbers = numbers.toArray(new String[0]);

        // An empty result shows a toast and closes the screen, so the grid is never built from an
        // empty array.
        if (showNumbers.length <= 0) {
            showToast("No Any Number Available. Please Change range and repeat number to more result.");
            finish();
            return;
        }

        // The first generated number is preselected, so the plate always shows a number from the
        // current list.
        selectedNumber = showNumbers[0];
        binding.plateText.setText(TextUtils.concat(seriesPrefix, selectedNumber));

        binding.gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, showNumbers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                // Centres each cell's text in both directions, on the view that super.getView
                // created or reused.
                textView.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);
                return view;
            }
        });

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from showNumbers, so the clicked position indexes the same
                // array directly.
                selectedNumber = showNumbers[position];
                binding.plateText.setText(TextUtils.concat(seriesPrefix, selectedNumber));
            }

        });
        enableHomeButton();

    }



}
