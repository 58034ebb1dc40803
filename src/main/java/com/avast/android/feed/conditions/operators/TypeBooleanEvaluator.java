/*
 * Reads boolean values from the comma-separated source and compares a current value against them,
 * with false ordered before true.
 */
package com.avast.android.feed.conditions.operators;

public class TypeBooleanEvaluator extends TypedEvaluator<Boolean> {

    public TypeBooleanEvaluator(String source) {
        super(source);
    }

    @Override
    public Boolean nextValue() {
        // parseBoolean gives true only for "true" in any case, so any other token, such as "yes",
        // reads as false; null means no tokens remain.
        return hasNextValue() ? Boolean.valueOf(Boolean.parseBoolean(getTokenizer().nextToken())) : null;
    }

    @Override
    protected boolean equals(Object currentValue, Boolean sourceValue) {
        return currentValue.equals(sourceValue);
    }

    @Override
    protected boolean greaterThan(Object currentValue, Boolean sourceValue) {
        // Boolean ordering puts false below true, so this holds only when current is true and
        // source is false.
        return sourceValue.compareTo((Boolean) currentValue) < 0;
    }

    @Override
    protected boolean lessThan(Object currentValue, Boolean sourceValue) {
        return sourceValue.compareTo((Boolean) currentValue) > 0;
    }
}
