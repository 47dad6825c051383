/*
 * Pairs the date-entry view, the date picker dialog and their shared presenter: the view reports
 * button presses and the picker reports a chosen date to the presenter, which answers through the
 * View methods.
 */
package com.fentelor.calculadoragravidez.adddate;

import com.fentelor.calculadoragravidez.BasePresenter;
import com.fentelor.calculadoragravidez.BaseView;

import java.util.Date;

interface AddDateContract {

    interface View extends BaseView<Presenter> {

        void showDatePickerDialog();

        void setDate(String date);

        void showDatesDetails();

        void showInvalidDate(int stringResourceId);

        String getDate();

    }

    interface DatePickerView extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        void onComputeClicked();

        void onDateSet(Date date);

    }

}
