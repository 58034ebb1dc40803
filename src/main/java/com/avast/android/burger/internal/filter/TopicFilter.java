package com.avast.android.burger.internal.filter;

import java.util.List;

/**
 * Filter contract.
 */
public interface TopicFilter {
    /**
     * Implementations decide whether an event type passes the current topics.
     */
    boolean matches(Iterable<Integer> eventType);
    void setTopics(List<String> topics);
}
