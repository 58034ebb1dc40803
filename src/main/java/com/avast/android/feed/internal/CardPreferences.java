package com.avast.android.feed.internal;

import java.util.List;
import java.util.Map;

/**
 * Interface used to save/read card values. The default implementation is SharedPreferences based.
 */
public interface CardPreferences {

    void putLong(String key, long value);

    long getLong(String key, long defValue);

    Map<String, ?> getAll();

    /**
     * Returns whether the key existed and was removed.
     */
    boolean remove(String key);

    void removeAll(List<String> keys);
}
