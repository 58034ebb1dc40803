package com.avast.android.feed.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.FeedLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default preference storage implemented using shared preferences.
 */
public class SharedPreferencesCardStorage implements CardPreferences {

    private final SharedPreferences prefs;

    public SharedPreferencesCardStorage(Context context) {
        prefs = context.getSharedPreferences("preferences-cards", Context.MODE_PRIVATE);
    }

    @Override
    public void putLong(String key, long value) {
        // apply() writes to disk asynchronously, so a failure to persist is not reported here.
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, ?> prefValues;
        try {
            prefValues = prefs.getAll();
        } catch (NullPointerException npe) {
            FeedLog.sdkLogger.debug(npe, "Failed to get shared preferences values");
            prefValues = new HashMap<>();
        }

        // Callers cannot modify the returned map.
        return Collections.unmodifiableMap(prefValues);
    }

    @Override
    public boolean remove(String key) {
        boolean removed = false;

        // The contains check lets the method report whether anything was removed. The write itself
        // is asynchronous.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();

            removed = true;
        }

        return removed;
    }

    @Override
    public void removeAll(List<String> keys) {
        SharedPreferences.Editor editor = prefs.edit();

        // One editor and a single apply batch all removals. A null list throws before anything is
        // written.
        for (String key : keys) {
            editor.remove(key);
        }

        editor.apply();
    }
}
