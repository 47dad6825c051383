/*
 * Validates and stores the last-period date for the date-entry screen, working only through the
 * view interface and the Realm it is given. start shows any stored date, onDateSet formats a
 * picked date into the field, and onComputeClicked checks the typed text before saveDate writes it
 * in a background transaction. Only one Pregnant record is kept: the first one found is updated,
 * or one is created when none exists.
 */
package com.fentelor.calculadoragravidez.adddate;

import com.google.common.base.Preconditions;
import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.data.Pregnant;
import com.fentelor.calculadoragravidez.utils.Constants;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class AddDatePresenter implements AddDateContract.Presenter {

    private AddDateContract.View view;

    private Realm realm;

    private SimpleDateFormat simpleDateFormat;

    AddDatePresenter(Realm realm, AddDateContract.View addDateView) {
        this.realm = realm;

        view = Preconditions.checkNotNull(addDateView, "addDateView cannot be null!");
        // Registers itself with the view here, so building the presenter is all the activity needs
        // to do.
        view.setPresenter(this);

        simpleDateFormat = new SimpleDateFormat(Constants.DATE_FORMAT);
        // A day or month beyond its range is refused instead of rolling over.
        simpleDateFormat.setLenient(false);
    }

    @Override
    public void start() {
        Pregnant pregnant = realm.where(Pregnant.class).findFirst();

        if (pregnant != null) {
            view.setDate(simpleDateFormat.format(pregnant.getDate()));
        }
    }

    // Override AddDateContract methods

    @Override
    public void onComputeClicked() {
        String dateString = view.getDate();

        if (dateString.isEmpty()) {
            view.showInvalidDate(R.string.invalid_date);
        } else if (!dateString.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
            // A year of fewer than four digits would be read as such, e.g. 26 as the year 26.
            view.showInvalidDate(R.string.error_parsing_date);
        } else {
            // The regex checks shape only; strict parsing then catches out-of-range values, e.g.
            // 40/12/2020 passes the pattern but fails to parse.
            try {
                Date lastPeriod = simpleDateFormat.parse(dateString);

                // A parsed date carries no time and falls at midnight, so today's date is accepted
                // and only later days are refused.
                if (lastPeriod.after(new Date())) {
                    view.showInvalidDate(R.string.invalid_future_date);
                } else {
                    saveDate(lastPeriod);
                }
            } catch (ParseException e) {
                view.showInvalidDate(R.string.error_parsing_date);
            }
        }
    }

    @Override
    public void onDateSet(Date date) {
        view.setDate(simpleDateFormat.format(date));
    }

    private void saveDate(final Date date) {
        // The write runs on a background thread with its own Realm, passed to execute and
        // shadowing the field; the success and error callbacks then report back to the view.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replace local database pregnant object

                Pregnant pregnant = realm.where(Pregnant.class).findFirst();

                if (pregnant == null) {
                    pregnant = realm.createObject(Pregnant.class);
                }

                pregnant.setDate(date);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                view.showDatesDetails();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Error in background thread
                view.showInvalidDate(R.string.invalid_date);
            }
        });
    }

}
