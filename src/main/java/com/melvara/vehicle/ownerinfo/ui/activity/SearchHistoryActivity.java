/*
 * Lists the recent searches stored by SyncTimestampStore, newest first, and deletes an entry by
 * registration number after a confirmation dialog. showHistory rebuilds the whole list from
 * storage on create, after each delete and on restart. If no entry can be read, an empty-state
 * text is shown in place of the list.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvara.vehicle.ownerinfo.R;

import unnamed.ActivityListBinding;
import unnamed.AppActivity;
import unnamed.HistoryAdapter;
import unnamed.HistoryItem;
import unnamed.SyncTimestampStore;

public class SearchHistoryActivity extends AppActivity {

    ActivityListBinding binding;
    /**
     * Rebuilt on every showHistory call and passed to a new adapter.
     */
    ArrayList<HistoryItem> history = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);

        setupToolbar(binding.toolbar, "Search History");

        showHistory();

        app.interstitialManager.showBanner(binding.rootLayout, null);
    }

    /**
     * Replaces the adapter each time, so the list always matches storage. Zero items hides the
     * list and shows the empty text.
     */
    public void showHistory() {
        history = loadHistory();
        if (history.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);

            HistoryAdapter ha = new HistoryAdapter(
                    SearchHistoryActivity.this, R.layout.list_view_items,
                    history);
            binding.listView.setAdapter(ha);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
        }
    }

    private ArrayList<HistoryItem> loadHistory() {

        JSONArray jArray = SyncTimestampStore.getInstance().getRecentSearches(this);
        ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
        int index = 0;
        if (jArray.length() != 0) {
            // Newest entries are stored last, so walk the array backwards.
            for (int i = jArray.length(); i > 0; i--) {
                try {
                    JSONObject jObject = jArray.getJSONObject(i - 1);
                    String regNo = jObject.getString("reg_no");
                    String regAt = jObject.getString("reg_at");
                    String ownName = jObject.getString("owner_name");
                    String regDate = jObject.getString("reg_date");
                    String makerModel = jObject.getString("maker_model");
                    String vehicleClass = jObject.getString("vehicle_class");
                    String fuel = jObject.getString("fuel_type");
                    String chasiNo = jObject.getString("chasi_no");
                    String engNo = jObject.getString("engine_no");
                    // index counts only entries read successfully, so a skipped entry leaves no
                    // gap in positions.
                    items.add(index, new HistoryItem(regNo, regAt,
                            ownName, regDate, makerModel, vehicleClass,
                            fuel, chasiNo, engNo, index));
                    index = index + 1;
                } catch (Exception e) {
                    // An entry missing any of the nine keys is skipped.
                    System.out.println("Exception in recent searches");
                }
            }
        }
        return items;
    }

    /**
     * Asks before deleting. Only YES deletes; NO closes the dialog.
     */
    public void confirmDelete(final HistoryItem items) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Delete??");
        alertDialogBuilder
                .setMessage("Are you sure you want delete this history.")
                .setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Deletion is keyed on the registration number, not the list
                                // position.
                                deleteEntry(items.getRegNo());
                            }
                        });

        alertDialogBuilder.setNegativeButton("NO", null);
        alertDialogBuilder.show();

    }

    /**
     * Removes the entry from storage and rebuilds the list from what remains.
     */
    public void deleteEntry(String reg) {
        SyncTimestampStore.getInstance().removeRecentSearch(reg, this);
        showHistory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, so searches made on other screens show up.
        showHistory();
    }
}
