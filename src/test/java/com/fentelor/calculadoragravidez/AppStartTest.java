/*
 * Checks that launching the add-date screen runs under the PregnancyCalculator application and
 * shows the date field and the button labelled "Calcular".
 */
package com.fentelor.calculadoragravidez;

import android.widget.Button;
import android.widget.EditText;

import com.fentelor.calculadoragravidez.adddate.AddDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsTheAddDateScreen() {
        AddDateActivity activity = Robolectric.buildActivity(AddDateActivity.class).setup().get();

        // Fails if the application object built for the activity is not PregnancyCalculator.
        assertTrue(activity.getApplication() instanceof PregnancyCalculator);
        EditText date = (EditText) activity.findViewById(R.id.date);
        Button button = (Button) activity.findViewById(R.id.button);
        assertTrue(date.isShown());
        assertTrue(button.isShown());
        assertEquals("Calcular", button.getText().toString());
    }

}
