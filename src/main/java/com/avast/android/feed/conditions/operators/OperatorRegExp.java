package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.operators.evaluators.TypedEvaluator;

import java.util.List;

/**
 * Pattern test through regexp. A null operand, any list operand, or text that parses to nothing
 * always gives false; only the first parsed value is used.
 */
public class OperatorRegExp extends Operator {
    @Override
    public boolean eval(Object value, Object valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value);
        return valueToCompare != null && typedEvaluator.regexp(value, valueToCompare);
    }

    @Override
    public boolean eval(Object value, List<Object> arrayValues) {
        return false;
    }

    @Override
    public boolean evalUnknownType(Object value, String valueToCompare) {
        TypedEvaluator typedEvaluator = getTypedEvaluator(value, valueToCompare);
        Object compareValue = typedEvaluator.nextValue();

        return compareValue != null && typedEvaluator.regexp(value, compareValue);
    }
}
