/*
 * Compares a numeric value read from a source record against Long operands taken one at a time
 * from a tokenized string. nextValue turns each token into a Long and returns null once tokens run
 * out. Each comparison converts the source through toLong and returns false when the source has no
 * usable number.
 */
package com.avast.android.feed.conditions.operators;

import com.avast.android.batterysaver.o.aem;

public class TypeLongEvaluator extends TypedEvaluator<Long> {

    public TypeLongEvaluator(final String value) {
        super(value);
    }

    @Override
    public Long nextValue() {
        if (!getTokenizer().hasMoreTokens()) {
            return null;
        }
        // A non-numeric token makes Long.parseLong throw NumberFormatException, which leaves this
        // method uncaught.
        return Long.parseLong(getTokenizer().nextToken());
    }

    @Override
    protected boolean equals(final aem.l source, final Long destination) {
        try {
            // toLong returns a primitive, so destination is unboxed and compared by value; for
            // example, 5 and Long 5 match.
            return toLong(source) == destination;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected boolean greaterThan(final aem.l source, final Long destination) {
        try {
            return toLong(source) > destination;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected boolean lessThan(final aem.l source, final Long destination) {
        try {
            return toLong(source) < destination;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // Takes the first numeric value present in the source; throws if none is set.
    private long toLong(final aem.l source) throws IllegalArgumentException {
        // Checks run in this order, so when several values are set, the earliest one in this chain
        // is used.
        if (source.g()) {
            return source.h();
        } else if (source.e()) {
            return source.f();
        } else if (source.p()) {
            return source.q();
        } else {
            throw new IllegalArgumentException();
        }
    }
}
