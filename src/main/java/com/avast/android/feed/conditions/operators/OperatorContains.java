package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

/**
 * Containment test. A null operand, any list operand, or text that parses to nothing always gives
 * false; only the first parsed value is compared.
 */
public class OperatorContains extends Operator {
    @Override
    public boolean eval(Object value, Object valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);
        return valueToCompare != null && typedEvaluator.contains(value, valueToCompare);
    }

    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        return false;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {

        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);
        Object compareValue = typedEvaluator.nextValue();

        return compareValue != null && typedEvaluator.contains(value, compareValue);
    }
}
