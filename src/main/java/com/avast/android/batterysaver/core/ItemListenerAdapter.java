package com.avast.android.batterysaver.core;

/**
 * The defaults accept every item and ignore add and remove events. Subclasses override only what
 * they need.
 */
public abstract class ItemListenerAdapter<T extends Item> {

    /**
     * Returns {@code true} if item is considered as valid, {@code false} otherwise.
     */
    public boolean accept(final T item) {
        return true;
    }

    /**
     * Event is triggered when new item is added.
     */
    public void onItemAdded(final T item) {
    }

    /**
     * Event is triggered when item is removed.
     */
    public void onItemRemoved(final T item) {
    }

}
