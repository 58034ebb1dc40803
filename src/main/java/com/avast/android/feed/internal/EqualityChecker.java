package com.avast.android.feed.internal;

/**
 * Compares two values of T by a rule of its own, separate from equals().
 */
public interface EqualityChecker<T> {

    boolean areEqual(T first, T second);
}
