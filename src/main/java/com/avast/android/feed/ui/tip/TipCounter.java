package com.avast.android.feed.ui.tip;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the tip timer ticks since the feed was last refreshed, kept across runs, so that the
 * scroll tip shows only to a user who keeps looking at the feed without scrolling it.
 */
class TipCounter {

    private static final String PREFS = "feed_scroll_tip";
    private static final String KEY_COUNT = "count";

    private final SharedPreferences prefs;

    TipCounter(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    int getCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    void onTipTimer() {
        prefs.edit().putInt(KEY_COUNT, getCount() + 1).apply();
    }

    void onRefresh() {
        prefs.edit().putInt(KEY_COUNT, 0).apply();
    }
}
