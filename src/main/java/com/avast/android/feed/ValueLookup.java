package com.avast.android.feed;

/**
 * Looks up a value by name.
 */
public interface ValueLookup {
    /**
     * Returns the value stored under name. The result type depends on the implementation.
     */
    Object lookup(String name);
}
