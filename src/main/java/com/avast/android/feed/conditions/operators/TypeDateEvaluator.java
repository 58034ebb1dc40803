/*
 * Reads dates in year-month-day form from the comma-separated source and compares a current Date
 * against them by calendar day alone, so two times on the same day are equal.
 */
package com.avast.android.feed.conditions.operators;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TypeDateEvaluator extends TypedEvaluator<Date> {
    /**
     * Each evaluator gets its own formatter; only the "yyyy-MM-dd" pattern parses, and a time part
     * is not read.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public TypeDateEvaluator(String source) {
        super(source);
    }

    @Override
    public Date nextValue() {
        Date result = null;

        if (hasNextValue()) {
            // The token is consumed even when parsing fails, so one bad entry yields null without
            // blocking later entries.
            String next = getTokenizer().nextToken();
            try {
                result = dateFormat.parse(next);
            } catch (ParseException ignored) {

            }
        }
        return result;
    }

    @Override
    protected boolean equals(Object currentValue, Date sourceValue) {
        // The current value must be a Date, or the cast throws.
        return compareDays((Date) currentValue, sourceValue) == 0;
    }

    @Override
    protected boolean greaterThan(Object currentValue, Date sourceValue) {
        return compareDays((Date) currentValue, sourceValue) > 0;
    }

    @Override
    protected boolean lessThan(Object currentValue, Date sourceValue) {
        return compareDays((Date) currentValue, sourceValue) < 0;
    }

    // Compares two dates by calendar day only, ignoring the time of day.
    private int compareDays(Date leftSide, Date rightSide) {
        // Both calendars use the default time zone, so the day a Date falls on depends on the
        // device's zone.
        Calendar rightCal = Calendar.getInstance(Locale.US);
        rightCal.setTime(rightSide);

        Calendar leftCal = Calendar.getInstance(Locale.US);
        leftCal.setTime(leftSide);

        // Fields are checked from largest to smallest: a current value in a later year returns 1
        // even if its month is earlier.
        int yearDifference = leftCal.get(Calendar.YEAR) - rightCal.get(Calendar.YEAR);
        if (yearDifference != 0) {
            return yearDifference > 0 ? 1 : -1;
        }

        int monthDifference = leftCal.get(Calendar.MONTH) - rightCal.get(Calendar.MONTH);
        if (monthDifference != 0) {
            return monthDifference > 0 ? 1 : -1;
        }

        int dayDifference = leftCal.get(Calendar.DAY_OF_MONTH) - rightCal.get(Calendar.DAY_OF_MONTH);
        // Only the sign is returned, e.g. day 20 against day 3 gives 1, not 17.
        return dayDifference == 0 ? 0 : dayDifference > 0 ? 1 : -1;
    }
}
