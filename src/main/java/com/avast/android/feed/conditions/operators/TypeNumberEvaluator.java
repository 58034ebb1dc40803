/*
 * Reads numeric values from the comma-separated source as doubles and compares any Number current
 * value against them numerically.
 */
package com.avast.android.feed.conditions.operators;

public class TypeNumberEvaluator extends TypedEvaluator<Number> {

    public TypeNumberEvaluator(String source) {
        super(source);
    }

    @Override
    public Number nextValue() {
        // Every value parses as a Double, so a token "5" becomes 5.0.
        Double result = null;
        try {
            if (getTokenizer().hasMoreTokens()) {
                final String next = getTokenizer().nextToken();
                if (next != null) {
                    result = Double.parseDouble(next);
                }
            }
        } catch (NumberFormatException e) {
            // A token that is not a number, such as "abc", gives null while still being consumed.
            result = null;
        }

        return result;
    }

    @Override
    protected boolean equals(Object currentValue, Number sourceValue) {
        // Both sides are widened to double, so an Integer 5 equals a source value of 5.0.
        return ((Number) currentValue).doubleValue() == sourceValue.doubleValue();
    }

    @Override
    protected boolean greaterThan(Object currentValue, Number sourceValue) {
        return ((Number) currentValue).doubleValue() > sourceValue.doubleValue();
    }

    @Override
    protected boolean lessThan(Object currentValue, Number sourceValue) {
        return ((Number) currentValue).doubleValue() < sourceValue.doubleValue();
    }
}
