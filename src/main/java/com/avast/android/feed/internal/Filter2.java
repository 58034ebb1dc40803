package com.avast.android.feed.internal;

public interface Filter2<T> {

    /**
     * Returns true when value should be kept. ReflectionUtils.findFields selects fields with it.
     */
    boolean matches(T value);
}
