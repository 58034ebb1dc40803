package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.feed.conditions.parser.ValueParser;

public class TypeBooleanEvaluator extends TypedEvaluator<Boolean> {

    public TypeBooleanEvaluator() {
        // empty
    }

    public TypeBooleanEvaluator(ValueParser<Boolean> valueParser) {
        super(valueParser);
    }

    @Override
    public boolean equals(Object left, Boolean right) {
        return left.equals(right);
    }

    @Override
    public boolean greaterThan(Object left, Boolean right) {
        // Boolean orders false before true, so this holds only when left is true and right is
        // false.
        return right.compareTo((Boolean) left) < 0;
    }

    @Override
    public boolean lessThan(Object left, Boolean right) {
        return right.compareTo((Boolean) left) > 0;
    }

}
