/*
 * Exercises the RTO office screen end to end. Offices loaded from a bundled asset fill a
 * RecyclerView, a decoration marks the first row of each state, and the search field filters by
 * state name or office code. Tapping a row opens a detail dialog whose rows dial, browse, open a
 * map, share or copy the address, and whose button closes it. Helpers run the main looper, read
 * the code shown in a row, and deliver a real touch sequence to a row.
 */
package com.melvara.vehicle.ownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.ui.activity.RtoOfficeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The RTO office screen: bundled database, sectioned list, live filter and the detail dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class RtoOfficeTest {
    private RtoOfficeActivity activity;
    private RecyclerView list;

    @Test
    public void listsFiltersAndShowsOfficeDetails() {
        activity = Robolectric.buildActivity(RtoOfficeActivity.class).setup().get();
        list = activity.findViewById(R.id.office_list);
        EditText search = activity.findViewById(R.id.search_office);

        // The asset holds 11 offices in 4 states; each state's first row carries a header.
        layout();
        assertEquals(11, list.getAdapter().getItemCount());
        // All 11 rows exist as children only because the h1400dp qualifier makes the screen tall
        // enough to lay them out together; tapOffice relies on this too.
        assertEquals(11, list.getChildCount());
        int headers = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row starts a new state when the first two letters of its code differ from the
            // previous row's; for example, KA-19 and DL-01 share no prefix.
            boolean newState = i == 0 || !code(i).substring(0, 2).equals(code(i - 1).substring(0, 2));
            // A header is drawn as top decoration space, so a positive offset marks a header row.
            boolean header = list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0;
            // The row's code is used as the failure message, which names the row that broke.
            assertEquals(code(i), newState, header);
            headers += header ? 1 : 0;
        }
        assertEquals(4, headers);

        search.setText("KARNATAKA");
        // The count changes right after setText, with no looper run in between.
        assertEquals(3, list.getAdapter().getItemCount());
        // Lower-case "mh-1" still finds an office even though codes are upper case, so the filter
        // ignores case.
        search.setText("mh-1");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(11, list.getAdapter().getItemCount());

        // KA-19 has neither phone nor website: its phone row is hidden and the share has no phone.
        Dialog dialog = tapOffice("KA-19");
        assertEquals("Mangaluru", text(dialog, R.id.name_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.first_container).getVisibility());
        dialog.findViewById(R.id.second_button).performClick();
        assertFalse(next().getStringExtra(Intent.EXTRA_TEXT).contains("Phone:"));
        dialog.findViewById(R.id.first_button).performClick();
        assertFalse(dialog.isShowing());

        dialog = tapOffice("DL-01");
        String address = "Mall Road, Near Kingsway Camp, Delhi 110054";
        assertEquals("Mall Road", text(dialog, R.id.name_text));
        assertEquals("DL-01", text(dialog, R.id.subtitle_text));
        assertEquals(address, text(dialog, R.id.title_text));
        // price_text holds the phone number, shown as digits without a plus sign.
        assertEquals("911123818352", text(dialog, R.id.price_text));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.first_container).getVisibility());

        dialog.findViewById(R.id.second_button).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the office name followed by RTO, a blank line, and then the Address,
        // Phone and Website lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mall Road RTO\n\nAddress: " + address
                + "\nPhone: 911123818352\nWebsite: https://transport.delhi.gov.in"));

        // The map opens only when some app handles geo: links.
        View addressRow = dialog.findViewById(R.id.header_layout);
        addressRow.performClick();
        // Robolectric's package manager resolves nothing by default, so this first tap starts
        // nothing.
        assertNull(next());
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + address));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "maps.MapActivity";
        // Registering one handler for this exact intent lets the second tap find it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(map, maps);
        addressRow.performClick();
        assertEquals(map.getData(), next().getData());

        dialog.findViewById(R.id.first_container).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI puts a plus in front of the stored digits: 911123818352 becomes
        // tel:+911123818352.
        assertEquals("tel:+911123818352", dial.getData().toString());
        dialog.findViewById(R.id.second_container).performClick();
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://transport.delhi.gov.in", web.getData().toString());

        // The long click returns true, meaning it was consumed, and it puts the address on the
        // clipboard.
        assertTrue(addressRow.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.first_button).performClick();
        assertFalse(dialog.isShowing());
    }

    private void layout() {
        // Runs queued main-looper work so that pending layout and adapter updates land before rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String code(int child) {
        // header_value holds the office code, such as KA-19.
        return ((TextView) list.getChildAt(child).findViewById(R.id.header_value)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the row of the office with this code as a finger would: down, then up. */
    private Dialog tapOffice(String code) {
        layout();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (code(i).equals(code)) {
                View row = list.getChildAt(i);
                // The centre of the row in list coordinates, where both events land.
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long time = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down, well inside the long-press timeout, so
                // it counts as a tap.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                layout();
                // Takes the newest dialog, which is the one the tap opened once the looper ran.
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                return dialog;
            }
        }
        // Reached when no laid-out row shows this code.
        throw new AssertionError("no row " + code);
    }
}
