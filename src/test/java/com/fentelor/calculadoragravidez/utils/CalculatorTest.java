/*
 * Unit tests of Calculator built from a last-period date. Days and weeks are counted from that
 * date, clamped at 0 days for a future date and at 280 days for a long-past one. The month and
 * trimester bands are checked at their edges.
 */
package com.fentelor.calculadoragravidez.utils;

import org.junit.Test;

import static com.fentelor.calculadoragravidez.TestSupport.daysAgo;
import static org.junit.Assert.assertEquals;

public class CalculatorTest {

    @Test
    public void daysAndWeeksCountFromTheLastPeriodAndNeverBelowIt() {
        Calculator twoWeeks = new Calculator(daysAgo(14));
        assertEquals(14, twoWeeks.getDays(), 0.01);
        // Weeks count from 1: 14 days is two full weeks, so week 3, and 3 × 2.5% = 7.5, truncated
        // to 7.
        assertEquals(3, twoWeeks.getWeeks(), 0.01);
        assertEquals(7, twoWeeks.getPercentage());

        // A date three days ahead must give 0 days, week 1 and 2%, never negative values.
        Calculator future = new Calculator(daysAgo(-3));
        assertEquals(0, future.getDays(), 0);
        assertEquals(1, future.getWeeks(), 0);
        assertEquals(2, future.getPercentage());
    }

    @Test
    public void pastWeekFortyEverythingIsPinnedToFullTerm() {
        // 300 days is past full term, so every value must stop at its week-40 level.
        Calculator calculator = new Calculator(daysAgo(300));

        assertEquals(280, calculator.getDays(), 0);
        assertEquals(40, calculator.getWeeks(), 0);
        assertEquals(9, calculator.getMonths());
        assertEquals(3, calculator.getTrimester());
        assertEquals(100, calculator.getPercentage());
    }

    @Test
    public void monthsAndTrimestersFollowTheirBands() {
        // Each row is day, month, trimester at a band edge: month 2 starts at day 35, trimester 2
        // at day 91, and trimester 3 at day 175.
        int[][] daysMonthTrimester = {{34, 1, 1}, {35, 2, 1}, {90, 3, 1}, {91, 4, 2}, {174, 6, 2}, {175, 7, 3}};
        for (int[] expected : daysMonthTrimester) {
            Calculator calculator = new Calculator(daysAgo(expected[0]));

            assertEquals("months at day " + expected[0], expected[1], calculator.getMonths());
            assertEquals("trimester at day " + expected[0], expected[2], calculator.getTrimester());
        }
    }

}
