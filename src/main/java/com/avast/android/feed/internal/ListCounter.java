package com.avast.android.feed.internal;

import com.avast.android.batterysaver.core.FeedLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class keeping track of objects belonging under specific keys.
 * <p/>
 * If a key is empty, the listener is called with such a key.
 */
public class ListCounter<K, V> {

    public interface OnEmptyListener<K2> {

        /**
         * Called when no more objects associated with a key are present in the cache.
         *
         * @param key the key that is empty.
         */
        void onEmpty(K2 key);
    }

    private Map<K, List<V>> counts = new HashMap<>(16);
    private final OnEmptyListener<K> listener;

    public ListCounter(OnEmptyListener<K> listener) {
        this.listener = listener;
    }

    /**
     * Resets the association counter of the specified key.
     *
     * @param key whose association counter to reset.
     */
    public synchronized void reset(K key) {
        getOrCreate(key).clear();
        FeedLog.cacheLogger.debug("Counter: reset[" + key + "]");
    }

    /**
     * Associates the given key with a value.
     *
     * @param key   to associate a value with.
     * @param value that is associated with the given key.
     */
    public synchronized void put(K key, V value) {
        getOrCreate(key).add(value);
        FeedLog.cacheLogger.debug("Counter: put [" + key + "," + value + "]");
    }

    /**
     * Removes specific value from the whole cache.
     *
     * @param value to be removed.
     */
    public synchronized void remove(V value) {
        for (Map.Entry<K, List<V>> entry : counts.entrySet()) {
            K key = entry.getKey();
            List<V> list = entry.getValue();
            // A value can sit under several keys, and once per put. List.remove drops only the
            // first occurrence, so a duplicate keeps the key non-empty.
            if (list.remove(value)) {

                FeedLog.cacheLogger.debug("Counter: remove [" + key + "," + value + "]");
                // onEmpty fires only when a removal empties a list; reset clears without
                // notifying. The listener runs while this object's lock is held.
                if (list.isEmpty() && listener != null) {
                    FeedLog.cacheLogger.debug("Notify onEmpty: [" + key + "]");
                    listener.onEmpty(key);
                }
            }
        }
    }

    /**
     * Checks whether the specified key has more associations.
     *
     * @param key to be checked for emptiness.
     * @return <code>true</code> if this key is empty.
     */
    public synchronized boolean isEmpty(K key) {
        // Querying an unknown key creates an empty list for it, so the map gains an entry for
        // every key checked.
        return getOrCreate(key).isEmpty();
    }

    /**
     * Not synchronized itself. The synchronized methods call it under the lock, and it returns the
     * live list, not a copy.
     */
    public List<V> getOrCreate(K key) {
        List<V> values = counts.get(key);
        if (values == null) {
            values = new ArrayList<>();
            counts.put(key, values);
        }
        return values;
    }

}
