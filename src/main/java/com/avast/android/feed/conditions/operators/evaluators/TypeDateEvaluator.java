package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.feed.conditions.parser.ValueParser;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TypeDateEvaluator extends TypedEvaluator<Date> {

    public TypeDateEvaluator() {
        // empty
    }

    public TypeDateEvaluator(ValueParser<Date> valueParser) {
        super(valueParser);
    }

    @Override
    public boolean equals(Object left, Date right) {
        return compareDates((Date) left, right) == 0;
    }

    @Override
    public boolean greaterThan(Object left, Date right) {
        return compareDates((Date) left, right) > 0;
    }

    @Override
    public boolean lessThan(Object left, Date right) {
        return compareDates((Date) left, right) < 0;
    }

    /**
     * Compares calendar days only, in the default time zone. Two instants on the same day at 08:00
     * and 23:00 compare equal.
     */
    private int compareDates(Date left, Date right) {
        Calendar rightCalendar = Calendar.getInstance(Locale.US);
        rightCalendar.setTime(right);

        Calendar leftCalendar = Calendar.getInstance(Locale.US);
        leftCalendar.setTime(left);

        // Year decides first, then month, then day. The raw difference is clamped to -1, 0 or 1.
        int res = leftCalendar.get(Calendar.YEAR) - rightCalendar.get(Calendar.YEAR);
        if (res == 0) {
            res = leftCalendar.get(Calendar.MONTH) - rightCalendar.get(Calendar.MONTH);
            if (res == 0) {
                res = leftCalendar.get(Calendar.DAY_OF_MONTH) - rightCalendar.get(Calendar.DAY_OF_MONTH);
                if (res == 0) {
                    return 0;
                } else {
                    return res > 0 ? 1 : -1;
                }
            } else {
                return res > 0 ? 1 : -1;
            }
        } else {
            return res > 0 ? 1 : -1;
        }
    }

}
