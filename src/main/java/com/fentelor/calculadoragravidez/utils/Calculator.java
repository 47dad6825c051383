/*
 * Derives pregnancy progress and milestone dates from the date of the last period. The constructor
 * copies that date into a Calendar, records the current time and runs compute once. Every value is
 * therefore a snapshot taken at construction, and the getters only read fields. compute first
 * measures elapsed days, weeks, months, trimester and percentage, then steps the lastPeriod
 * calendar forward to produce the milestone dates.
 */
package com.fentelor.calculadoragravidez.utils;

import java.util.Calendar;
import java.util.Date;

public class Calculator {

    private double weeks;
    private int months;
    private int trimester;
    private double days;
    private int percentage;
    private Date conception;

    private Date pregnancyTest;
    private Date babysFirstHeartbeat;
    private Date quickeningBegins;
    private Date viability;
    private Date dateOfBirth;

    private Calendar now;
    private Calendar lastPeriod;

    public Calculator(Date dateOfLastPeriod) {
        Calendar lastPeriod = Calendar.getInstance();
        lastPeriod.setTime(dateOfLastPeriod);
        this.now = Calendar.getInstance();
        this.lastPeriod = lastPeriod;

        compute();
    }

    public Date getConception() {
        return conception;
    }

    public Date getPregnancyTest() {
        return pregnancyTest;
    }

    public Date getBabysFirstHeartbeat() {
        return babysFirstHeartbeat;
    }

    public Date getQuickeningBegins() {
        return quickeningBegins;
    }

    public Date getViability() {
        return viability;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    private void compute() {

        long diff = now.getTimeInMillis() - lastPeriod.getTimeInMillis();

        // Converts milliseconds to fractional days. For example, 70 days elapsed gives days 70.0
        // and weeks 70/7 + 1 = 11.0, because week counting starts at 1.
        days = diff / (24 * 60 * 60 * 1000.0);
        if (days < 0.0) {
            days = 0;
        }
        weeks = (days / 7) + 1;

        if (weeks < 0) {
            weeks = 0;
        } else if (weeks > 40) {
            days = 280;
            weeks = 40;
            months = 9;
            trimester = 3;
            percentage = 100;
        } else {
            percentage = getPercentage(weeks);
            months = getMonths((int) days);
            trimester = getTrimester(months);
        }

        // Each step adds to the previous one, so the milestones fall 2, 4, 6, 18, 24 and 40 weeks
        // after the last period. This moves the lastPeriod field itself, so running compute a
        // second time would shift every date again.
        lastPeriod.add(Calendar.WEEK_OF_YEAR, 2);
        conception = lastPeriod.getTime();

        lastPeriod.add(Calendar.WEEK_OF_YEAR, 2);
        pregnancyTest = lastPeriod.getTime();

        lastPeriod.add(Calendar.WEEK_OF_YEAR, 2);
        babysFirstHeartbeat = lastPeriod.getTime();

        lastPeriod.add(Calendar.WEEK_OF_YEAR, 12);
        quickeningBegins = lastPeriod.getTime();

        lastPeriod.add(Calendar.WEEK_OF_YEAR, 6);
        viability = lastPeriod.getTime();

        lastPeriod.add(Calendar.WEEK_OF_YEAR, 16);
        dateOfBirth = lastPeriod.getTime();

    }

    private int getPercentage(double weeks) {
        // For example, 11.0 weeks gives (int) 27.5 = 27.
        int percentage = (int) (weeks / 40 * 100);
        if (percentage < 1) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }
        return percentage;
    }

    /**
     * Months 1–3 map to trimester 1, 4–6 to trimester 2, and 7 or more to trimester 3.
     */
    private int getTrimester(int months) {
        int trimester;
        if (months < 1) {
            trimester = 0;
        } else if (months < 4) {
            trimester = 1;
        } else if (months < 7) {
            trimester = 2;
        } else {
            trimester = 3;
        }
        return trimester;
    }

    private int getMonths(int days) {
        // Counts 28-day months starting from day 7, clamps the count to 0..9 and makes it 1-based,
        // so the result is 1..10. For example, 70 days gives 63/28 = 2.25, floored to 2, which is
        // month 3.
        double months = ((double) days - 7) / 28;
        if (months < 0) {
            months = 0;
        } else if (months > 9) {
            months = 9;
        }
        return (int) Math.floor(months) + 1;
    }

    public double getWeeks() {
        return weeks;
    }

    public int getMonths() {
        return months;
    }

    public int getTrimester() {
        return trimester;
    }

    public double getDays() {
        return days;
    }

    public int getPercentage() {
        return percentage;
    }
}
