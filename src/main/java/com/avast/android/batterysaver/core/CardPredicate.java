package com.avast.android.batterysaver.core;

/**
 * Tells whether an item is the one looked for.
 */
public interface CardPredicate<T> {

    boolean matches(T item);
}
