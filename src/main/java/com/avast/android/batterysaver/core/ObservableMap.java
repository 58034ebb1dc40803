package com.avast.android.batterysaver.core;

import java.util.Map;

/**
 * Map which allows registering listeners.
 */
public interface ObservableMap<K, V> extends Map<K, V> {

    /**
     * Declares no members. Its type parameters tie a listener to the observed map's key and value
     * types.
     */
    abstract class MapListener<T extends ObservableMap<K, V>, K, V> {


    }

    /**
     * Adds a map listener.
     */
    void addListener(MapListener<? extends ObservableMap<K, V>, K, V> listener);

    /**
     * Removes a registered listener.
     */
    void removeListener(MapListener<? extends ObservableMap<K, V>, K, V> listener);
}
