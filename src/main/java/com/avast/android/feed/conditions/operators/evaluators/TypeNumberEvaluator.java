package com.avast.android.feed.conditions.operators.evaluators;

import com.avast.android.feed.conditions.parser.ValueParser;

public class TypeNumberEvaluator extends TypedEvaluator<Number> {

    public TypeNumberEvaluator() {
        // empty
    }

    public TypeNumberEvaluator(ValueParser<Number> valueParser) {
        super(valueParser);
    }

    /**
     * Both sides are widened to double, so Integer 3 equals Double 3.0. A NaN on either side makes
     * every comparison false.
     */
    @Override
    public boolean equals(Object left, Number right) {
        Number leftNumber = (Number) left;
        return leftNumber.doubleValue() == right.doubleValue();
    }

    @Override
    public boolean greaterThan(Object left, Number right) {
        Number leftNumber = (Number) left;
        return leftNumber.doubleValue() > right.doubleValue();
    }

    @Override
    public boolean lessThan(Object left, Number right) {
        Number leftNumber = (Number) left;
        return leftNumber.doubleValue() < right.doubleValue();
    }

}
