/*
 * Drives the lucky-number flow. The form reads a start, an end and a repeat count from the
 * spinner, validates them, and starts the result screen with those values and a digit-sum filter
 * as extras. The result screen lists matching numbers in a grid and writes the chosen one onto a
 * plate text. Further tests cover per-field errors, a range with no match, and the generator
 * called directly.
 */
package com.melvara.vehicle.ownerinfo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.melvara.vehicle.ownerinfo.ui.activity.NumberGenratorActivity;
import com.melvara.vehicle.ownerinfo.ui.activity.NumberGeratorResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.NumberGenerator;

/** Lucky numbers from a 4-digit range and a repeat count, shown on a plate. */
@RunWith(RobolectricTestRunner.class)
public class LuckyNumberTest {

    private NumberGenratorActivity form;

    private Intent submit(String start, String end) {
        ((EditText) form.findViewById(R.id.start_number)).setText(start);
        ((EditText) form.findViewById(R.id.end_number)).setText(end);
        form.findViewById(R.id.generate_button).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void generatesTheGridAndShowsTheTappedNumberOnThePlate() {
        form = Robolectric.buildActivity(NumberGenratorActivity.class).setup().get();
        ((Spinner) form.findViewById(R.id.repeat_spinner)).setSelection(1);
        // Runs the main looper so the spinner's queued selection is delivered before the form
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = submit("1000", "1100");
        assertEquals(NumberGeratorResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1000, started.getIntExtra("START_SERIES", 0));
        assertEquals(1100, started.getIntExtra("END_SERIES", 0));
        // Spinner position 1 travels as a repeat count of 2.
        assertEquals(2, started.getIntExtra("REPEATS", 0));
        assertArrayEquals(new int[] {1}, started.getIntArrayExtra("SENTIMENT_NUMBER"));

        NumberGeratorResultActivity result = Robolectric
                .buildActivity(NumberGeratorResultActivity.class, started).setup().get();
        GridView grid = result.findViewById(R.id.grid_view);
        EditText plate = result.findViewById(R.id.plate_text);
        // 1009, 1018, 1081, 1090, 1099: a digit twice at most, digit sum reducing to 1.
        assertEquals(5, grid.getCount());
        // Before any tap, the plate shows the first grid entry.
        assertEquals("KA22 EE 1009", plate.getText().toString());
        // Position 2 is the third entry of the list above, which is 1081.
        grid.performItemClick(null, 2, 2);
        assertEquals("KA22 EE 1081", plate.getText().toString());
    }

    @Test
    public void badFieldsGetTheirOwnError() {
        form = Robolectric.buildActivity(NumberGenratorActivity.class).setup().get();
        EditText start = form.findViewById(R.id.start_number);
        EditText end = form.findViewById(R.id.end_number);
        // A null intent means nothing was started. The setError(null) that follows clears the
        // field, so the next submit is checked on its own.
        assertNull(submit("", "1100"));
        assertNotNull(start.getError());
        start.setError(null);
        assertNull(submit("1000", ""));
        assertNotNull(end.getError());
        assertNull(start.getError());
        end.setError(null);
        // A three-digit start is rejected just as an empty one is, and only the start field gets
        // the error.
        assertNull(submit("123", "1100"));
        assertNotNull(start.getError());
        assertNull(end.getError());
        assertFalse(form.isFourDigits("12345"));
    }

    @Test
    public void rangeWithoutMatchToastsAndFinishes() {
        // 1000 is the only number in the range. Its digits sum to 1, but 0 appears three times, so
        // with two repeats nothing matches.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberGeratorResultActivity.class)
                .putExtra("START_SERIES", 1000).putExtra("END_SERIES", 1000)
                .putExtra("REPEATS", 2).putExtra("SENTIMENT_NUMBER", new int[] {1});
        // Only create() is run, because the screen finishes during it.
        NumberGeratorResultActivity result = Robolectric
                .buildActivity(NumberGeratorResultActivity.class, intent).create().get();
        assertTrue(result.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Any Number Available"));
    }

    @Test
    public void generatorCountsPaddedZerosAndKeepsBothEnds() {
        // In the expected list, the most frequent digit of each number occurs exactly three times.
        // 0000 (four zeros) and 0011 (two of each) are absent, and the null filter lets any digit
        // sum through.
        assertEquals(asList("0001", "0002", "0003", "0004", "0005", "0006", "0007", "0008", "0009",
                "0010", "0020", "0030"), NumberGenerator.generate(0, 30, 3, null));
        // With four repeats and sums {0, 9}, only 0000 (sum 0) and 9999 (sum 36, reduced to 9)
        // remain. These are the first and last values, so both ends of the range are included.
        assertEquals(asList("0000", "9999"), NumberGenerator.generate(0, 9999, 4, new int[] {0, 9}));
    }
}
