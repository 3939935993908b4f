/*
 * Fills the recent-search store directly and checks what SearchHistoryActivity shows: the list
 * order, deletion through a confirm dialog, an empty text when nothing is stored, and the skipping
 * of entries that lack a key. Helpers build a nine-key search, open the screen with its rows
 * created, read a row's number, and answer the delete dialog.
 */
package com.melvara.vehicle.ownerinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvara.vehicle.ownerinfo.ui.activity.SearchHistoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SyncTimestampStore;

/** The search history lists stored searches newest first and deletes after asking. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton keeps nothing itself; its data lives in preferences, which the empty-list
     * check shows each test starts without.
     */
    private final SyncTimestampStore store = SyncTimestampStore.getInstance();
    private SearchHistoryActivity activity;

    /** A search with the nine keys that SearchActivity stores after a lookup. */
    private static JSONObject search(String regNo, String owner) throws Exception {
        JSONObject j = new JSONObject();
        j.put("reg_no", regNo).put("reg_at", "Bengaluru").put("owner_name", owner)
                .put("reg_date", "01-Jan-2015").put("maker_model", "MARUTI SWIFT")
                .put("vehicle_class", "Motor Car").put("fuel_type", "PETROL")
                .put("chasi_no", "MA3XXXX").put("engine_no", "K12XXXX");
        return j;
    }

    private ListView openList() {
        activity = Robolectric.buildActivity(SearchHistoryActivity.class)
                .setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Under Robolectric a ListView creates no child views until it is populated, so getChildAt
        // would return null without this call.
        shadowOf(list).populateItems();
        return list;
    }

    private static String regNoAt(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.label_text)).getText().toString();
    }

    private void answerDelete(ListView list, int row, int button) {
        // The delete icon opens an alert, and the button chosen decides whether the entry goes.
        list.getChildAt(row).findViewById(R.id.item_icon).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Lets the queued removal and list refresh run, then rebuilds the rows.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).populateItems();
    }

    @Test
    public void listsNewestFirstAndDeletesOnlyAfterYes() throws Exception {
        store.addRecentSearch(search("KA01AB1234", "Asha Rao"), app);
        store.addRecentSearch(search("KA02CD5678", "Ravi Kumar"), app);
        ListView list = openList();
        assertEquals(2, list.getCount());
        // Entries are stored oldest first, so the list reverses them and puts the later KA02
        // search on top.
        assertEquals("KA02CD5678", regNoAt(list, 0));
        assertEquals("KA01AB1234", regNoAt(list, 1));

        answerDelete(list, 0, DialogInterface.BUTTON_NEGATIVE);
        // After No, both the store and the list still hold two entries.
        assertEquals(2, store.getRecentSearches(app).length());
        assertEquals(2, list.getCount());

        answerDelete(list, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, store.getRecentSearches(app).length());
        assertEquals(1, list.getCount());
        assertEquals("KA01AB1234", regNoAt(list, 0));
    }

    @Test
    public void showsEmptyTextAndSkipsIncompleteEntries() throws Exception {
        ListView list = openList();
        // With nothing stored, the empty text is shown in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        store.addRecentSearch(search("KA03EF9012", "Meera Nair"), app);
        JSONObject incomplete = search("KA04GH3456", "Incomplete");
        // Dropping engine_no leaves eight keys. The entry still goes into the store, but the list
        // leaves it out.
        incomplete.remove("engine_no");
        store.addRecentSearch(incomplete, app);
        list = openList();
        assertEquals(1, list.getCount());
        assertEquals("KA03EF9012", regNoAt(list, 0));
    }
}
