package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

public class OperatorIn extends Operator {

    @Override
    public boolean eval(Object value, Object valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);

        // when in operator is used against single value, just return equals
        return valueToCompare != null && typedEvaluator.equals(value, valueToCompare);
    }

    /**
     * Stops at the first equal item. An empty list gives false, and a null list throws
     * NullPointerException in the loop.
     */
    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);

        for (Object item : arrayValues) {
            if (typedEvaluator.equals(value, item)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);

        Object item;
        // Reads parsed values until nextValue returns null. A value type with no evaluator yields
        // none, so it never matches.
        while ((item = typedEvaluator.nextValue()) != null) {
            if (typedEvaluator.equals(value, item)) {
                return true;
            }
        }

        return false;
    }
}
