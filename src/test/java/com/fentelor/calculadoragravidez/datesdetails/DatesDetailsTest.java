/*
 * Tests the pregnancy details screen. Each test first stores a last-period date through
 * storeLastPeriod, which waits until the record is saved, and then builds the activity, so both
 * pager pages read that date. The dates page is checked for its percentage text with its styled
 * number, the progress value and its colour band, the day, month and trimester lines, the
 * milestone dates, and the info dialogs. The weeks page is checked for 40 rows, the current week
 * selected and announced in a toast, and week ranges that stay whole days across a clock change.
 */
package com.fentelor.calculadoragravidez.datesdetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentelor.calculadoragravidez.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

import static com.fentelor.calculadoragravidez.TestSupport.daysAgo;
import static com.fentelor.calculadoragravidez.TestSupport.storeLastPeriod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatesDetailsTest {

    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Stores the date first, so the record exists when the activity and its fragments are set up.
     */
    private DatesDetailsActivity start(Date lastPeriod) {
        storeLastPeriod(lastPeriod);
        return Robolectric.buildActivity(DatesDetailsActivity.class).setup().get();
    }

    private String text(DatesDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Adds calendar days rather than milliseconds, so a daylight-saving change in between still
     * moves whole days; the output matches the screen's dd/MM/yyyy.
     */
    private String daysAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    @Test
    public void datesPageShowsTheProgressAndTheMilestones() {
        Date lastPeriod = daysAgo(70);
        DatesDetailsActivity activity = start(lastPeriod);

        TextView percentage = (TextView) activity.findViewById(R.id.percentageTextView);
        // The expected 27 matches week 11 at 2.5% per week, truncated: 70 days / 7 + 1 = 11, and
        // 11 × 2.5 = 27.5.
        assertEquals("27% da gravidez", percentage.getText().toString());
        // The first three characters, "27%", must carry a StyleSpan that ends right after the
        // percent sign, so only the number is styled.
        StyleSpan bold = ((Spanned) percentage.getText()).getSpans(0, 3, StyleSpan.class)[0];
        assertEquals(3, ((Spanned) percentage.getText()).getSpanEnd(bold));
        assertEquals(27, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // The day line shows days / 7 as a decimal: 70 / 7 = 10.0. That is one less than the week
        // 11 that the weeks page selects.
        assertEquals("70 dias (10.0 semanas)", text(activity, R.id.daysTextView));
        assertEquals("3.º mês, 1.º trimestre", text(activity, R.id.daysTextView2));
        // Milestones are fixed offsets from the last period: 14, 28, 42, 126, 168 and 280 days,
        // that is 2, 4, 6, 18, 24 and 40 weeks.
        assertEquals(daysAfter(lastPeriod, 14), text(activity, R.id.conceptionTextView));
        assertEquals(daysAfter(lastPeriod, 28), text(activity, R.id.pregnancyTestTextView));
        assertEquals(daysAfter(lastPeriod, 42), text(activity, R.id.firstHeartBeatTextView));
        assertEquals(daysAfter(lastPeriod, 126), text(activity, R.id.firstSignsTextView));
        assertEquals(daysAfter(lastPeriod, 168), text(activity, R.id.viabilityTextView));
        assertEquals(daysAfter(lastPeriod, 280), text(activity, R.id.dateOfBirthTextView));
        // Both banner slots must inflate as AdView.
        assertTrue(activity.findViewById(R.id.adView1) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adView2) instanceof AdView);
    }

    @Test
    public void eachInfoImageOpensItsDialog() {
        DatesDetailsActivity activity = start(daysAgo(70));
        // Each row gives the image to tap, then the title and message strings its dialog must
        // show.
        int[][] infos = {
                {R.id.imageViewPercentageInfo, R.string.percentage_title, R.string.percentage_message},
                {R.id.conceptionInfo, R.string.conception_title, R.string.conception_message},
                {R.id.pregnancyInfo, R.string.pregnancy_title, R.string.pregnancy_message},
                {R.id.firstHeartBeatInfo, R.string.first_heart_beat_title, R.string.first_heart_beat_message},
                {R.id.firstSignsInfo, R.string.first_signs_title, R.string.first_signs_message},
                {R.id.viabilityInfo, R.string.viability_title, R.string.viability_message},
                {R.id.dateOfBirthInfo, R.string.date_of_birth_title, R.string.date_of_birth_message},
        };
        for (int[] info : infos) {
            activity.findViewById(info[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(info[1]), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals(activity.getString(info[2]), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // Closed before the next image is tapped, so each dialog is checked on its own.
            dialog.dismiss();
        }
    }

    @Test
    public void weeksPageListsTheFortyWeeksAtTheCurrentOne() {
        Date lastPeriod = daysAgo(70);
        DatesDetailsActivity activity = start(lastPeriod);

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Forty rows, one per week of a 280-day term.
        assertEquals(40, adapter.getCount());
        // Week n reads n × 2.5% truncated: 2.5, 5, 7.5 and 10 become 2, 5, 7 and 10.
        String[] percentages = {"2%", "5%", "7%", "10%"};
        for (int i = 0; i < percentages.length; i++) {
            Map<?, ?> week = (Map<?, ?>) adapter.getItem(i);
            assertEquals(String.valueOf(i + 1), week.get("week"));
            // Row i covers days 7i+1 through 7i+7 after the last period; for example, the first
            // row spans days 1 to 7.
            assertEquals(daysAfter(lastPeriod, 7 * i + 1) + " - " + daysAfter(lastPeriod, 7 * i + 7), week.get("date"));
            assertEquals(percentages[i], week.get("percentage"));
        }
        assertEquals("100%", ((Map<?, ?>) adapter.getItem(39)).get("percentage"));
        // Position 10 is week 11. Seventy days is ten full weeks, so the current week is the
        // eleventh, and the list is positioned on it.
        assertEquals(10, list.getSelectedItemPosition());
        assertEquals("Você está na semana 11", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weekDatesKeepTheirDaysAcrossTheClockChange() {
        TimeZone zone = TimeZone.getDefault();
        // Lisbon's clocks go back in late October. Row 3 covers days 22 to 28 after 1 October,
        // which is 23 to 29 October. Adding 28 × 24 hours instead of days would end at 23:00 on
        // the 28th, a day short. The previous zone is restored in finally so other tests are
        // unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Lisbon"));
        try {
            ListView list = (ListView) start(new GregorianCalendar(2026, Calendar.OCTOBER, 1).getTime()).findViewById(android.R.id.list);

            assertEquals("23/10/2026 - 29/10/2026", ((Map<?, ?>) list.getAdapter().getItem(3)).get("date"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void progressColourFollowsTheBands() {
        // Days on either side of two band edges: 84 and 86 days give 32% and 33%, and 175 and 178
        // give 65% and 66%. So green holds through 32, yellow from 33 to 65, and red from 66.
        double[] days = {84, 86, 175, 178};
        int[] percentages = {32, 33, 65, 66};
        int[] colours = {R.color.progressGreen, R.color.progressYellow, R.color.progressYellow, R.color.progressRed};
        for (int i = 0; i < days.length; i++) {
            ProgressBar progressBar = (ProgressBar) start(daysAgo(days[i])).findViewById(R.id.progressBar);

            assertEquals(percentages[i], progressBar.getProgress());
            // The bar's tint must be the band's colour resource, resolved in the bar's own
            // context.
            assertEquals(ContextCompat.getColor(progressBar.getContext(), colours[i]),
                    progressBar.getProgressTintList().getDefaultColor());
        }
    }

}
