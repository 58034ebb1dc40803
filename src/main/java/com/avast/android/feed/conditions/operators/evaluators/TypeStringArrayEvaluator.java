package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.feed.conditions.parser.ValueParser;
import com.avast.android.feed.internal.ValueMatcher;

/**
 * Left is an array of device strings. Each operator is true when at least one element matches
 * right. Ordering operators are not overridden, so they stay false.
 */
public class TypeStringArrayEvaluator extends TypedEvaluator<String> {

    public TypeStringArrayEvaluator() {
        // empty constructor
    }

    public TypeStringArrayEvaluator(ValueParser<String> valueParser) {
        super(valueParser);
    }

    @Override
    public boolean equals(Object left, String right) {
        return anyMatch((String[]) left, right, new ValueMatcher<String>() {
            @Override
            public boolean areEqual(String left, String right) {
                return left.equals(right);
            }
        });
    }


    @Override
    public boolean startsWith(Object left, String right) {
        return anyMatch((String[]) left, right, new ValueMatcher<String>() {
            @Override
            public boolean areEqual(String left, String right) {
                return left.startsWith(right);
            }
        });
    }

    @Override
    public boolean endsWith(Object left, String right) {
        return anyMatch((String[]) left, right, new ValueMatcher<String>() {
            @Override
            public boolean areEqual(String left, String right) {
                return left.endsWith(right);
            }
        });
    }

    @Override
    public boolean contains(Object left, String right) {
        return anyMatch((String[]) left, right, new ValueMatcher<String>() {
            @Override
            public boolean areEqual(String left, String right) {
                return left.contains(right);
            }
        });
    }

    @Override
    public boolean regexp(Object left, String right) {
        return anyMatch((String[]) left, right, new ValueMatcher<String>() {
            @Override
            public boolean areEqual(String left, String right) {
                // String.matches needs the whole element to fit the pattern, not just a substring.
                return left.matches(right);
            }
        });
    }

    /**
     * An empty array gives false. The scan stops at the first match. A null element makes the
     * matcher throw.
     */
    private boolean anyMatch(String[] values, String comparedValue, ValueMatcher<String> checker) {
        boolean result = false;
        for (String value : values) {
            if (checker.areEqual(value, comparedValue)) {
                result = true;
                break;
            }
        }
        return result;
    }

}
