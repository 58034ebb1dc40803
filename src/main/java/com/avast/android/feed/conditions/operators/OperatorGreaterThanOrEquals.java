package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

/**
 * Checks greaterThan first and equals only when that fails. A null operand, any list operand, or
 * text that parses to nothing gives false; only the first parsed value counts.
 */
public class OperatorGreaterThanOrEquals extends Operator {
    @Override
    public boolean eval(Object value, Object valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);
        return valueToCompare != null && (typedEvaluator.greaterThan(value, valueToCompare) || typedEvaluator.equals(value, valueToCompare));
    }

    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        return false;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);
        Object compareValue = typedEvaluator.nextValue();

        return compareValue != null && (typedEvaluator.greaterThan(value, compareValue) || typedEvaluator.equals(value, compareValue));
    }
}
