/*
 * Date-entry screen with an ad banner, a date field that opens a picker dialog, and a button that
 * asks the presenter to validate and save the typed date. The picker and this fragment share one
 * presenter, which the picker calls with the chosen date and which writes the formatted date back
 * through setDate. On each resume the presenter's start refills the field from the stored record,
 * and a successful save ends in showDatesDetails, which opens the details activity.
 */
package com.fentelor.calculadoragravidez.adddate;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.base.Preconditions;
import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.datesdetails.DatesDetailsActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AddDateFragment extends Fragment implements AddDateContract.View {

    private AddDateContract.Presenter presenter;

    private AddDateContract.DatePickerView dialogFragment;

    private EditText date;

    public static AddDateFragment newInstance() {
        return new AddDateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_date_fragment, container, false);

        // Load Ads
        AdView mAdView = (AdView) root.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("2141C68679C95C1600B141E734524912")
                .build();
        mAdView.loadAd(adRequest);

        // The presenter is set in the activity's onCreate, before this view is created, so it is
        // already non-null when passed to the dialog.
        // After a configuration change the fragment manager restores a shown picker, which is
        // reused so that it gets the presenter too.
        dialogFragment = (DatePickerFragment) getFragmentManager().findFragmentByTag("datePicker");
        // A new picker is only created when none is stored under the tag that showDatePickerDialog
        // uses.
        if (dialogFragment == null) {
            dialogFragment = new DatePickerFragment();
        }

        dialogFragment.setPresenter(presenter);

        this.date = (EditText) root.findViewById(R.id.date);
        Button button = (Button) root.findViewById(R.id.button);

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onComputeClicked();
            }
        });

        return root;
    }

    private void onComputeClicked() {
        presenter.onComputeClicked();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the details screen, so the field shows
        // the stored date again.
        presenter.start();
    }

    // Override AddDateContract methods

    @Override
    public void showDatesDetails() {
        Intent intent = new Intent(getContext(), DatesDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * The tag must match the one looked up in onCreateView so that a restored picker is found
     * again.
     */
    @Override
    public void showDatePickerDialog() {
        ((DialogFragment) dialogFragment).show(getFragmentManager(), "datePicker");
    }

    @Override
    public void setDate(String lastPeriod) {
        date.setText(lastPeriod);
    }

    @Override
    public void showInvalidDate(int stringResourceId) {
        // Shows the message as an error on the date field itself.
        date.setError(getString(stringResourceId));
    }

    @Override
    public String getDate() {
        // Returns the raw field text; all validation happens in the presenter's onComputeClicked.
        return date.getText().toString();
    }

    @Override
    public void setPresenter(AddDateContract.Presenter presenter) {
        // Rejects a null presenter with a NullPointerException at wiring time, so later clicks
        // cannot fail on it.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    // DatePicker Dialog Fragment

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, AddDateContract.DatePickerView {

        /**
         * Set by the hosting fragment; the picker has no other way to reach the presenter.
         */
        private AddDateContract.Presenter presenter;

        @Override
        public @NonNull
        Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default values for the picker
            final Calendar c = Calendar.getInstance();
            // Opens on today's date each time it is shown, not on the date already in the field.
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months count from zero like Calendar's, so month passes through
            // unchanged; for example year 2020, month 0, day 15 gives 15 January 2020 at local
            // midnight.
            Calendar calendar = new GregorianCalendar(year, month, day);

            // Only fills the field through the presenter; nothing is saved until the compute
            // button is pressed.
            presenter.onDateSet(calendar.getTime());
        }

        @Override
        public void setPresenter(AddDateContract.Presenter presenter) {
            this.presenter = presenter;
        }

    }

}
