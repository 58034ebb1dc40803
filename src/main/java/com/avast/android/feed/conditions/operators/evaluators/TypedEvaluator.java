package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.feed.conditions.parser.ValueParser;

/**
 * Every operator defaults to false, so an operator a type does not support never matches.
 */
public abstract class TypedEvaluator<T> {

    protected ValueParser<T> mValueParser;

    public TypedEvaluator() {
        // empty constructor
    }

    public TypedEvaluator(ValueParser<T> valueParser) {
        mValueParser = valueParser;
    }

    /**
     * Needs a parser. The no-argument constructor leaves mValueParser null, so this and
     * hasNextValue would throw.
     */
    public T nextValue() {
        return mValueParser.nextValue();
    }

    protected boolean hasNextValue() {
        return mValueParser.hasNextValue();
    }

    public boolean equals(Object left, T right) {
        return false;
    }

    public boolean greaterThan(Object left, T right) {
        return false;
    }

    public boolean lessThan(Object left, T right) {
        return false;
    }

    public boolean startsWith(Object left, T right) {
        return false;
    }

    public boolean endsWith(Object left, T right) {
        return false;
    }

    public boolean contains(Object left, T right) {
        return false;
    }

    public boolean regexp(Object left, T right) {
        return false;
    }

}
