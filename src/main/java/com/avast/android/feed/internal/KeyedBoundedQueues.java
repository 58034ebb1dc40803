package com.avast.android.feed.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Each key gets its own BoundedQueue, created on first put with the shared capacity. Nothing here
 * is synchronized.
 */
public class KeyedBoundedQueues<K, V> {

    private final int capacity;
    private final Map<K, BoundedQueue<V>> buffers = new HashMap<>();

    /**
     * Creates new bounded queues.
     *
     * @param capacity maximum number of elements inside a single queue
     */
    public KeyedBoundedQueues(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Lookup and add item to a specific cache queue, find queue if it exists, or create a new one.
     *
     * @param key   for cache queue lookup
     * @param value added to queue
     */
    public void put(K key, V value) {
        BoundedQueue<V> queue = buffers.get(key);
        if (queue == null) {
            queue = new BoundedQueue<>(capacity);
            buffers.put(key, queue);
        }
        queue.add(value);
    }


    /**
     * @param key key to queue belonging to
     * @return null or first item in queue.
     */
    public V poll(Object key) {
        BoundedQueue<V> queue = buffers.get(key);
        // An unknown key yields null without creating a queue. Polling rotates, so items leave
        // only when a later put pushes them out.
        return queue == null ? null : queue.poll();
    }

    /**
     * Returns a copy of the mapping from keys to queues. The queues themselves are not copied.
     *
     * @return map from keys to queue with latest items
     */
    public Map<K, BoundedQueue<V>> snapshot() {
        return new HashMap<>(buffers);
    }


    public void clear() {
        // Drops every queue. Snapshots taken earlier still reference the old queues.
        buffers.clear();
    }

}
