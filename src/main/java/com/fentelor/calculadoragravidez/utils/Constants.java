/*
 * Holds shared constants: a day/month/year date pattern and the string keys that pass values, such
 * as the week number, between components.
 */
package com.fentelor.calculadoragravidez.utils;

public class Constants {
    private Constants() {
    }

    public static final String DATE_FORMAT = "dd/MM/yyyy";

    public static final String KEY_DATE_OF_LAST_PERIOD = "dateOfLastPeriod";
    public static final String KEY_DATE = "date";


    public static final String KEY_PERCENTAGE = "percentage";
    public static final String KEY_CURRENT = "current";
    /**
     * WeekDetailActivity reads this intent extra to choose which week's Markdown asset to show.
     */
    public static final String KEY_WEEK = "week";

}
