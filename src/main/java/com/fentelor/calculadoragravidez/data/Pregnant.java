/*
 * Realm model for one pregnancy record holding the last-period date, a day count, a percentage and
 * an ordered list of Week entries, stored as plain fields with getters and setters.
 */
package com.fentelor.calculadoragravidez.data;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Pregnant extends RealmObject {

    Date date;

    int days;

    int percentage;

    RealmList<Week> weeks;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public RealmList<Week> getWeeks() {
        return weeks;
    }

    public void setWeeks(RealmList<Week> weeks) {
        this.weeks = weeks;
    }

}
