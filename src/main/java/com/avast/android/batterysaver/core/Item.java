package com.avast.android.batterysaver.core;

/**
 * An item that an {@link ItemListenerAdapter} accepts and hears being added and removed.
 */
public interface Item {
}
