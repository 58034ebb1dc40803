package com.avast.android.feed.internal;

/**
 * Compares two values the way one condition operator needs.
 */
public interface ValueMatcher<T> {

    boolean areEqual(T left, T right);
}
