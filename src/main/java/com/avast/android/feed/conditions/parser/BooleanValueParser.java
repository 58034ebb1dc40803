package com.avast.android.feed.conditions.parser;

public class BooleanValueParser extends ValueParser<Boolean> {

    public BooleanValueParser(String rightValue) {
        super(rightValue);
    }

    @Override
    public Boolean nextValue() {
        // When no tokens are left, the result is null. Boolean.valueOf is true only for "true",
        // ignoring case.
        Boolean val = null;
        if (getTokenizer().hasMoreTokens()) {
            String valueString = getTokenizer().nextToken();
            val = valueString != null ? Boolean.valueOf(valueString) : Boolean.FALSE;
        }

        return val;
    }
}
