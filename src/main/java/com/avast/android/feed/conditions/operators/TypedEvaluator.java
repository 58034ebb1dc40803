/*
 * Base for evaluators that parse a comma-separated source into typed values and test a current
 * value against them. Subclasses read values one at a time through nextValue, all drawing from the
 * same lazily created tokenizer. Operators a subclass does not override return false.
 */
package com.avast.android.feed.conditions.operators;

import java.util.StringTokenizer;

public abstract class TypedEvaluator<T> {
    private final String source;
    /**
     * Created on first use and never reset, so once values are read they are gone; a second pass
     * needs a new evaluator.
     */
    private StringTokenizer tokenizer;

    public TypedEvaluator(String source) {
        this.source = source;
    }

    protected abstract T nextValue();

    protected boolean hasNextValue() {
        return getTokenizer().hasMoreTokens();
    }

    /**
     * Returning false by default makes an operator unsupported by a type simply not match.
     */
    protected boolean equals(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean greaterThan(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean lessThan(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean startsWith(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean endsWith(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean contains(Object currentValue, T sourceValue) {
        return false;
    }

    protected boolean regexp(Object currentValue, T sourceValue) {
        return false;
    }

    protected StringTokenizer getTokenizer() {
        if (tokenizer == null) {
            // Empty entries are skipped: "a,,b" gives the tokens "a" and "b".
            tokenizer = new StringTokenizer(source, ",");
        }
        return tokenizer;
    }
}
