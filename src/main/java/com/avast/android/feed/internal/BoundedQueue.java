package com.avast.android.feed.internal;

import java.util.ArrayDeque;

/**
 * Simple implementation of bounded queue over {@link ArrayDeque}.
 *
 * @param <E> type of queue elements
 */
public class BoundedQueue<E> {

    private final int capacity;
    private final ArrayDeque<E> queue;

    /**
     * Create new bounded queue.
     *
     * @param capacity maximum number of elements in the queue
     */
    public BoundedQueue(int capacity) {
        // ArrayDeque rejects null elements, so add(null) throws. A null from poll therefore always
        // means the queue is empty.
        queue = new ArrayDeque<>(capacity);
        this.capacity = capacity;
    }


    /**
     * Polls queue for first item.
     *
     * The item is removed from the front of the queue and added to the back.
     *
     * @return first item added to queue or null
     */
    public E poll() {
        // Rotates rather than removes. The head goes back to the tail, so the size never changes:
        // [a,b,c] returns a and leaves [b,c,a].
        E e = queue.poll();
        if (e != null) {
            queue.add(e);
        }
        return e;
    }

    /**
     * Adds item to the queue.
     *
     * If the queue is at capacity, first oldest item is removed.
     *
     * @param e item added to the queue
     */
    public void add(E e) {
        // At capacity the oldest item is dropped first. With capacity 2 holding [a,b], add(c)
        // gives [b,c].
        if(queue.size() < capacity) {
            queue.add(e);
        }else {
            queue.poll();
            queue.add(e);
        }
    }

    /**
     * Later adds and polls do not alter the copy, but the elements themselves are shared.
     */
    public ArrayDeque<E> snapshot() {
        return new ArrayDeque<>(queue);
    }
}
