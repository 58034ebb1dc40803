package com.avast.android.batterysaver.burger;

/**
 * Stores when the interactive-mode event was last tracked, in milliseconds since the epoch.
 */
public interface BurgerSettings {

    long getInteractiveModeTrackedTime();

    void setInteractiveModeTrackedTime(long time);

}
