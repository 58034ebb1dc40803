package com.avast.android.batterysaver.core;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

/**
 * A compact map whose entries can also be reached by index ({@code keyAt}, {@code valueAt}).
 */
public class IndexedThemeMap<K, V> extends ArrayMap<K, V> {

    public IndexedThemeMap() {
        super();
    }

    /**
     * A copy of the given map's entries.
     */
    public IndexedThemeMap(SimpleArrayMap<K, V> map) {
        super(map);
    }

    /**
     * Copies the entries of another IndexedThemeMap (the ArrayMap and SimpleArrayMap overloads both
     * accept one, so this one resolves the call).
     */
    public void putAll(IndexedThemeMap<? extends K, ? extends V> map) {
        super.putAll((SimpleArrayMap<? extends K, ? extends V>) map);
    }
}
