/*
 * Realm model for one week entry, holding its week number, a percentage and a date, exposed
 * through plain getters and setters so it can sit in a Pregnant's week list.
 */
package com.fentelor.calculadoragravidez.data;

import io.realm.RealmObject;

import java.util.Date;

public class Week extends RealmObject {

    private int percentage;

    @SuppressWarnings("unused")
    private int week;

    private Date date;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

}
