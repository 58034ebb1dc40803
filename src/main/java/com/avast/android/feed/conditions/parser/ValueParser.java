package com.avast.android.feed.conditions.parser;

import java.util.StringTokenizer;

public abstract class ValueParser<T> {

    private final StringTokenizer tokenizer;

    public ValueParser(String rightValue) {
        // The right value is split on commas. Empty tokens are skipped, so "a,,b" gives two
        // values, and spaces are kept.
        tokenizer = new StringTokenizer(rightValue, ",");
    }

    public boolean hasNextValue() {
        return tokenizer.hasMoreTokens();
    }

    protected StringTokenizer getTokenizer() {
        return tokenizer;
    }

    public abstract T nextValue();

}
