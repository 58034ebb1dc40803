/*
 * Reads raw string tokens from the comma-separated source and applies text operators to a current
 * string, passing both sides through TextNormalizer for every operator except the regular
 * expression.
 */
package com.avast.android.feed.conditions.operators;

import com.avast.android.batterysaver.common.TextNormalizer;

public class TypeStringEvaluator extends TypedEvaluator<String> {

    public TypeStringEvaluator(String source) {
        super(source);
    }

    @Override
    public String nextValue() {
        // Tokens are split on commas only, so spaces around a value stay in the token.
        return hasNextValue() ? getTokenizer().nextToken() : null;
    }

    @Override
    protected boolean equals(Object currentValue, String sourceValue) {
        return TextNormalizer.normalize((String) currentValue).equals(TextNormalizer.normalize(sourceValue));
    }

    @Override
    protected boolean greaterThan(Object currentValue, String sourceValue) {
        // Ordering is the lexicographic order of String.compareTo on the normalized texts.
        return TextNormalizer.normalize((String) currentValue).compareTo(TextNormalizer.normalize(sourceValue)) > 0;
    }

    @Override
    protected boolean lessThan(Object currentValue, String sourceValue) {
        return TextNormalizer.normalize((String) currentValue).compareTo(TextNormalizer.normalize(sourceValue)) < 0;
    }

    @Override
    protected boolean startsWith(Object currentValue, String sourceValue) {
        return TextNormalizer.normalize((String) currentValue).startsWith(TextNormalizer.normalize(sourceValue));
    }

    @Override
    protected boolean endsWith(Object currentValue, String sourceValue) {
        return TextNormalizer.normalize((String) currentValue).endsWith(TextNormalizer.normalize(sourceValue));
    }

    @Override
    protected boolean contains(Object currentValue, String sourceValue) {
        return TextNormalizer.normalize((String) currentValue).contains(TextNormalizer.normalize(sourceValue));
    }

    @Override
    protected boolean regexp(Object currentValue, String sourceValue) {
        // The pattern is used unnormalized and must match the whole normalized current value,
        // since matches is anchored at both ends.
        return TextNormalizer.normalize((String) currentValue).matches(sourceValue);
    }
}
