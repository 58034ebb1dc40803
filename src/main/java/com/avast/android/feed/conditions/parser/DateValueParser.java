package com.avast.android.feed.conditions.parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateValueParser extends ValueParser<Date> {

    /**
     * Each parser has its own instance, because SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public DateValueParser(String rightValue) {
        super(rightValue);
    }

    @Override
    public Date nextValue() {
        Date val = null;

        if (hasNextValue()) {
            String date = getTokenizer().nextToken();

            try {
                // The result is midnight in the default time zone. Unparseable text leaves null.
                // Lenient parsing rolls out-of-range days over.
                val = dateFormat.parse(date);
            } catch (ParseException e) {
                // do nothing, return null;
            }
        }

        return val;
    }
}
