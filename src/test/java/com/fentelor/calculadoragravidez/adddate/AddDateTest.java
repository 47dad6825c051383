/*
 * Tests the add-date screen. The date picker must fill the field as dd/MM/yyyy, even after the
 * activity is recreated. Each kind of bad input must set its own error, start nothing and store
 * nothing. A valid past date must be saved as the single Pregnant record, open
 * DatesDetailsActivity, and be shown again after a restart. Inputs go through compute, and results
 * are read straight from Realm through stored.
 */
package com.fentelor.calculadoragravidez.adddate;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fentelor.calculadoragravidez.PregnancyCalculator;
import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.data.Pregnant;
import com.fentelor.calculadoragravidez.datesdetails.DatesDetailsActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.fentelor.calculadoragravidez.TestSupport.awaitStartedActivity;
import static com.fentelor.calculadoragravidez.TestSupport.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddDateTest {

    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity; date is initialised after activity because of declaration order.
     */
    private AddDateActivity activity = start();

    private EditText date = (EditText) activity.findViewById(R.id.date);

    private static AddDateActivity start() {
        return Robolectric.buildActivity(AddDateActivity.class).setup().get();
    }

    /**
     * Acts as the user: types the text and taps the button, which runs the validation and, for a
     * valid date, the save and navigation.
     */
    private void compute(String text) {
        date.setText(text);
        activity.findViewById(R.id.button).performClick();
    }

    /**
     * Null while nothing is saved, because findFirst returns null on an empty store; otherwise the
     * first record's date.
     */
    private Date stored() {
        Pregnant pregnant = Realm.getDefaultInstance().where(Pregnant.class).findFirst();
        return pregnant == null ? null : pregnant.getDate();
    }

    @Test
    public void tapOnTheFieldPicksADate() {
        date.performClick();
        // Runs the work posted to the main looper so that the dialog opened by the click exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), dialog.getDatePicker().getYear());
        assertEquals(today.get(Calendar.MONTH), dialog.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.getDatePicker().getDayOfMonth());

        // Calendar months are zero-based, so MARCH with day 5 must appear in the field as
        // 05/03/2026.
        dialog.updateDate(2026, Calendar.MARCH, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("05/03/2026", date.getText().toString());
    }

    @Test
    public void aPickerShownAcrossARotationStillFillsTheField() {
        ActivityController<AddDateActivity> controller = Robolectric.buildActivity(AddDateActivity.class).setup();
        controller.get().findViewById(R.id.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity as a rotation does; the confirmed date must then land
        // in the new activity's field.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, Calendar.MARCH, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("05/03/2026", ((EditText) controller.get().findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void computeShowsEachFaultAndSavesNothing() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // One row per fault, giving the typed text and the expected error: empty text, words, an
        // impossible day, a two-digit year, and tomorrow.
        String[][] faults = {
                {"", activity.getString(R.string.invalid_date)},
                {"5 de março", activity.getString(R.string.error_parsing_date)},
                {"31/02/2026", activity.getString(R.string.error_parsing_date)},
                {"05/03/26", activity.getString(R.string.error_parsing_date)},
                {format.format(tomorrow.getTime()), activity.getString(R.string.invalid_future_date)},
        };
        for (String[] fault : faults) {
            compute(fault[0]);
            // The typed text is the assertion message, so a failure names the input that produced
            // the wrong error.
            assertEquals(fault[0], fault[1], date.getError().toString());
        }

        // Waits up to five seconds, giving any wrongly started navigation time to appear.
        assertNull(awaitStartedActivity(activity));
        assertNull(stored());
    }

    @Test
    public void computeSavesTheOneRecordThenOpensTheDetails() throws Exception {
        // Saves twice in a row. stored reads only the first record, so the second date must
        // replace the first rather than add a record.
        for (int days : new int[]{30, 10}) {
            String text = format.format(daysAgo(days));
            compute(text);

            Intent intent = awaitStartedActivity(activity);
            assertEquals(DatesDetailsActivity.class.getName(), intent.getComponent().getClassName());
            // Parsing the text drops the time of day from daysAgo, so the stored date must be
            // midnight of that day.
            assertEquals(format.parse(text), stored());
        }
    }

    @Test
    public void theStoredDateIsShownAfterARestart() {
        String text = format.format(daysAgo(20));
        compute(text);
        // By the time the details screen opens the record is stored, as the previous test shows,
        // so the restart below can find it.
        awaitStartedActivity(activity);

        // The app starts again: the application reopens the database from its file.
        ((PregnancyCalculator) activity.getApplication()).onCreate();
        // The new activity must prefill its field with the stored date, in the same dd/MM/yyyy
        // text that was typed.
        EditText restarted = (EditText) start().findViewById(R.id.date);

        assertEquals(text, restarted.getText().toString());
    }

}
