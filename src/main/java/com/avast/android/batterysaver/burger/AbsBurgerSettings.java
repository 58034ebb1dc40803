package com.avast.android.batterysaver.burger;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class AbsBurgerSettings implements BurgerSettings {

    private SharedPreferences mPreferences;

    @Inject
    public AbsBurgerSettings(Context context) {
        // The private preferences file keeps the tracked time across process restarts.
        mPreferences = context.getSharedPreferences("burger_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 until a time is stored, so the first interactive-mode event always passes the
     * tracker's interval check.
     */
    @Override
    public long getInteractiveModeTrackedTime() {
        return mPreferences.getLong("interactive_mode_started_event_tracked_time", -1);
    }

    @Override
    public void setInteractiveModeTrackedTime(long time) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong("interactive_mode_started_event_tracked_time", time);
        editor.apply();
    }

}
