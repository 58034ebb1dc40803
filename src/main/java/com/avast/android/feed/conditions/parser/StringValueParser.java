package com.avast.android.feed.conditions.parser;

public class StringValueParser extends ValueParser<String> {

    public StringValueParser(String rightValue) {
        super(rightValue);
    }

    /**
     * @return the next comma-separated value, or null once all are read
     */
    @Override
    public String nextValue() {
        return getTokenizer().hasMoreTokens() ? getTokenizer().nextToken() : null;
    }
}
