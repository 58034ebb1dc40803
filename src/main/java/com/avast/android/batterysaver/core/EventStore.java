package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.burger.BurgerConfig;

import java.util.List;

/**
 * Persists single analytics events until they are loaded and cleared.
 */
public interface EventStore {
    /**
     * Persists the event.
     *
     * @param context Context
     * @param event Event to be persisted
     * @return <code>true</code> if succeeded, <code>false</code> otherwise
     */
    boolean saveEvent(Context context, AnalyticsProto.Event event);

    /**
     * @param context Application context
     * @param burgerConfig Burger configuration
     * @return List of persisted events
     */
    List<AnalyticsProto.Event> loadEvents(Context context, BurgerConfig burgerConfig);


    /**
     * Deletes every persisted event, so a following loadEvents returns an empty list.
     */
    void clearEvents(Context context);
}
