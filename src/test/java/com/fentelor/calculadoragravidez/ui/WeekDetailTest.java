/*
 * Tests the single-week page. Tapping a row of the weeks list must start WeekDetailActivity with
 * the week number as an extra. The page must load its HTML into a WebView with the assets folder
 * as base URL, so the relative style.css link resolves there. The up arrow must be shown and must
 * finish the activity. An intent with no week must log under the activity's TAG and load an empty
 * body.
 */
package com.fentelor.calculadoragravidez.ui;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;
import android.widget.ListView;

import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.datesdetails.DatesDetailsActivity;
import com.fentelor.calculadoragravidez.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import static com.fentelor.calculadoragravidez.TestSupport.daysAgo;
import static com.fentelor.calculadoragravidez.TestSupport.storeLastPeriod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeekDetailTest {

    /**
     * Returns the last HTML and base URL handed to the WebView through loadDataWithBaseURL, as
     * recorded by Robolectric.
     */
    private ShadowWebView.LoadDataWithBaseURL page(WeekDetailActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.weekWebView)).getLastLoadDataWithBaseURL();
    }

    private WeekDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(WeekDetailActivity.class, intent).setup().get();
    }

    @Test
    public void tappingAWeekOpensItsPage() {
        storeLastPeriod(daysAgo(70));
        DatesDetailsActivity details = Robolectric.buildActivity(DatesDetailsActivity.class).setup().get();
        ListView list = (ListView) details.findViewById(android.R.id.list);
        // Clicks the fifth row, at position 4. The intent must carry week 5, one more than the
        // position.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);

        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(WeekDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0, returned when the extra is absent, would fail this check, so the extra
        // must really be set.
        assertEquals(5, intent.getIntExtra(Constants.KEY_WEEK, 0));

        ShadowWebView.LoadDataWithBaseURL page = page(open(intent));
        // This base URL is what lets the page's relative style.css link load from the app's
        // assets.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data, page.data.contains("<link href=\"style.css\""));
        assertTrue(page.data, page.data.contains("<h1>Semana 5</h1>"));
    }

    @Test
    public void upArrowClosesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekDetailActivity.class)
                .putExtra(Constants.KEY_WEEK, 1);
        WeekDetailActivity activity = open(intent);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Selecting the home item is how the up arrow reaches the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void weekWithoutAssetIsLoggedAndShowsAnEmptyPage() {
        // The intent has no week extra, so the page has no week to load.
        WeekDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WeekDetailActivity.class));

        // Instead of failing, the page must load an empty body and log at least one entry under
        // TAG.
        assertTrue(page(activity).data.endsWith("<body></body></html>"));
        assertFalse(ShadowLog.getLogsForTag(WeekDetailActivity.TAG).isEmpty());
    }

}
