package com.avast.android.feed.conditions.parser;

public class NumberValueParser extends ValueParser<Number> {

    public NumberValueParser(String rightValue) {
        super(rightValue);
    }

    @Override
    public Number nextValue() {
        Number val = null;
        try {
            if (getTokenizer().hasMoreTokens()) {
                String valueString = getTokenizer().nextToken();
                // Every value becomes a Double. A malformed token or exhausted input yields null.
                val = valueString != null ? Double.parseDouble(valueString) : null;
            }
        } catch (NumberFormatException e) {
            // return default null value
        }

        return val;
    }
}
