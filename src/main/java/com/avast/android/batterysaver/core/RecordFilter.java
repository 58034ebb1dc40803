package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Filters records by event type; the matching rule belongs to each implementation.
 */
public interface RecordFilter {

    void setIgnoredTypes(List<String> eventTypes);

    boolean matches(Iterable<Integer> typeFlags);
}
