package com.avast.android.batterysaver.core;

import android.util.Pair;

/**
 * Two values, {@code first} and {@code second}; equal to another pair with equal values.
 */
public class Pair2<F, S> extends Pair<F, S> {

    public Pair2(F first, S second) {
        super(first, second);
    }
}
