package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

/**
 * A null operand, any list operand, or text that parses to nothing gives false, not true, so a
 * missing operand never counts as different.
 */
public class OperatorNotEquals extends Operator {
    @Override
    public boolean eval(Object value, Object valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);
        return valueToCompare != null && !typedEvaluator.equals(value, valueToCompare);
    }

    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        return false;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);
        Object compareValue = typedEvaluator.nextValue();

        return compareValue != null && !typedEvaluator.equals(value, compareValue);
    }
}
