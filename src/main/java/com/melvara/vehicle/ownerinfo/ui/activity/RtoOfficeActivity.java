/*
 * Shows a searchable list of RTO offices from a local database and, when a row is tapped, opens a
 * dialog with that office's details. onCreate copies the bundled database, opens it, builds the
 * list from a cursor over all offices, and wires up search and row clicks. Each search keystroke
 * swaps in a new filtered cursor. A tap looks up the tapped row's column 1 value again to get a
 * detail cursor. The dialog's click and long-press handlers read that detail cursor, so it has to
 * stay open and on its first row while the dialog is showing.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import com.melvara.vehicle.ownerinfo.R;

import unnamed.AppActivity;
import unnamed.DatabaseCopier;
import unnamed.DetailDialog;
import unnamed.ItemDetailBinding;
import unnamed.OfficeListAdapter;
import unnamed.RecyclerItemClickListener;
import unnamed.RecyclerViewBinding;
import unnamed.RtoDatabase;
import unnamed.SectionDecoration;

public class RtoOfficeActivity extends AppActivity {

    RecyclerViewBinding binding;
    private SectionDecoration sectionDecoration;
    private OfficeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RtoDatabase database;
    private Cursor officeCursor;
    private Cursor detailCursor;
    DetailDialog dialog;
    /**
     * Marker value that columns 3 and 4 are compared against to hide the address or phone
     * sections.
     */
    private final String notAvailable = "n/a";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        setupToolbar(binding.toolbar, "RTO Office");

        // Order matters: initData must run before setupRecyclerView, which dereferences
        // officeCursor, and before setupItemClick, whose handler queries database.
        loadConfig();
        initData();
        refresh();
        setupRecyclerView();
        setupItemClick();

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is lowercased with the default locale before matching, so "Pune" and
                // "pune" give the same query.
                String filterPattern = binding.searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                // Empty text reloads the full list instead of running findOffices with an empty
                // pattern.
                if (filterPattern == null || filterPattern.length() < 1) {
                    officeCursor = database.getAllOffices();
                    adapter.swapCursor(officeCursor);
                } else {
                    // Replacing officeCursor matters because the click handler positions this same
                    // field, so a tapped position refers to the filtered list.
                    officeCursor = database.findOffices(filterPattern);
                    adapter.swapCursor(officeCursor);
                }
            }
        });

        if (binding.searchEditText != null) {
            binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    hideKeyboard();
                    // Returning true consumes the editor action after hiding the keyboard.
                    return true;
                }
            });
        }
    }

    private void refresh() {
        loadConfig();
    }

    private void initData() {
        // The copy runs before the RtoDatabase is created and queried.
        new DatabaseCopier(this, "data").copyDatabase();
        database = new RtoDatabase(this, "rdata");
        officeCursor = database.getAllOffices();
    }

    public void setupRecyclerView() {
        // The cursor is moved to its first row before the adapter and the section decoration use
        // it.
        officeCursor.moveToFirst();
        adapter = new OfficeListAdapter(officeCursor);
        binding.recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        sectionDecoration = new SectionDecoration(adapter);
        binding.recyclerView.addItemDecoration(sectionDecoration);
    }

    public void setupItemClick() {
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the current officeCursor, which may be a filtered result.
                officeCursor.moveToPosition(position);
                // Only one detail cursor is kept open; the previous one is closed before it is
                // replaced.
                if (detailCursor != null) detailCursor.close();
                // Re-queries with column 1 through the same search as the box. If that value
                // matches several offices, the dialog shows the first returned row.
                detailCursor = database.findOffices(officeCursor.getString(1));
                detailCursor.moveToFirst();
                showDetailDialog();
            }
        }));
    }

    public void showDetailDialog() {
        ItemDetailBinding detailBinding =
                DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.item_detail, null, false);
        // Column 4 holds the phone and column 3 the address; each section is hidden when its value
        // equals "n/a".
        if (detailCursor.getString(4).equals(notAvailable)) {
            detailBinding.firstContainer.setVisibility(View.GONE);
        }
        if (detailCursor.getString(3).equals(notAvailable)) {
            detailBinding.headerLayout.setVisibility(View.GONE);
        }
        // Columns used here: 0 subtitle, 1 name, 3 address, 4 phone, 5 website.
        detailBinding.subtitleText.setText(detailCursor.getString(0));
        detailBinding.nameText.setText(detailCursor.getString(1));
        detailBinding.titleText.setText(detailCursor.getString(3));
        detailBinding.priceText.setText(detailCursor.getString(4));
        detailBinding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built as, for example, "Name RTO", a blank line, "Address: A", then
                // "Website: W", a blank line and the share text plus the store link and package
                // name. The "Phone: " line is left out when column 4 is "n/a".
                String rtoDetails = detailCursor.getString(1) + " RTO" + "\n\n" + "Address: " + detailCursor.getString(3) + "\n" +
                        (detailCursor.getString(4).equals("n/a") ? "" : "Phone: " + detailCursor.getString(4) + "\n") +
                        "Website: " + detailCursor.getString(5) + "\n\n" + getString(R.string.share_text) + " " + getString(R.string.google_play_link) + getPackageName();
                String shareSubject = detailCursor.getString(1) + " RTO Details";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                intent.putExtra(Intent.EXTRA_TEXT, rtoDetails);
                startActivity(intent);
            }
        });
        detailBinding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // geo:0,0?q= asks a maps app to search the address text. resolveActivity skips the
                // launch when no app can handle it.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + detailCursor.getString(3)));
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            }
        });
        detailBinding.firstContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The number is dialed with a "+" prefix added in front of the stored value.
                callIntent.setData(Uri.parse("tel:+" + detailCursor.getString(4)));
                startActivity(callIntent);
            }
        });
        detailBinding.secondContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(detailCursor.getString(5)));
                startActivity(i);
            }
        });
        detailBinding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned at the end of this method, before any button can be clicked.
                dialog.dismiss();
            }
        });
        detailBinding.headerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses copy the raw column value rather than opening an app.
                copyToClipboard(detailCursor.getString(3));
                return true;
            }
        });
        detailBinding.firstContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(detailCursor.getString(4));
                return true;
            }
        });
        detailBinding.secondContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(detailCursor.getString(5));
                return true;
            }
        });
        // A new dialog is created on every tap and overwrites the field, so the dismiss button
        // closes the most recent one.
        dialog = new DetailDialog(this);
        dialog.setContentView(detailBinding.getRoot());
        dialog.show();
    }

    @Override
    public void startActivity(Intent intent) {
        // This override covers every startActivity call in the activity, including dial, browse
        // and share. A launch failure, such as no app for the intent, is printed instead of ending
        // the activity.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
