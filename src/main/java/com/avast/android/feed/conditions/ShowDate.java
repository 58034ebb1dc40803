package com.avast.android.feed.conditions;

import com.avast.android.feed.conditions.operators.Operator;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows card only in certain time period
 */
public class ShowDate extends CustomCondition {
    private final Date date;

    public ShowDate() {
        // The default date is the time of construction, not of evaluation.
        date = Calendar.getInstance(Locale.US).getTime();
    }

    public ShowDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean evaluate(String feedId) {
        // An unknown operator string makes the condition false.
        Operator op = Operator.of(mOperatorAsString);
        return op != null && op.evalUnknownType(date, mValueAsString);
    }
}
