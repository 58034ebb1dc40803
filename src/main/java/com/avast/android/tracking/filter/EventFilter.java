package com.avast.android.tracking.filter;

import java.util.List;

/**
 * Decides which screens and events are not tracked.
 */
public interface EventFilter {

    /**
     * @param event the event, or null to ask about the screen itself
     */
    boolean isFiltered(String screenName, FilterableEvent event);

    void updateRules(List<String> rules);
}
