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
}
