package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

public class OperatorNotIn extends Operator {
    @Override
    public boolean eval(Object value, Object valueToCompare) {
        // A null operand gives false here, not true, unlike an empty list.
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);

        // when notIn operator is used against single value, just return not equals
        return valueToCompare != null && !typedEvaluator.equals(value, valueToCompare);
    }

    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        // Returns false at the first equal item. An empty list gives true, and a null list throws
        // NullPointerException.
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);

        for (Object item : arrayValues) {
            if (typedEvaluator.equals(value, item)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);

        Object item;
        // A value type with no evaluator yields no parsed values, so the result is true.
        while ((item = typedEvaluator.nextValue()) != null) {
            if (typedEvaluator.equals(value, item)) {
                return false;
            }
        }

        return true;
    }
}
