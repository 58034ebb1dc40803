package com.avast.android.burger;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * Common interface for tracking of the events.
 */
public interface EventTracker {
    /**
     * Tracks the event.
     *
     * @param event to be tracked
     */
    public void track(TemplateBurgerEvent event) throws IllegalArgumentException;
}
