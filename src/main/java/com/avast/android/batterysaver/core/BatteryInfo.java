package com.avast.android.batterysaver.core;

/**
 * The battery state the feed's conditions read.
 */
public interface BatteryInfo {

    /**
     * @return the battery level in percent, or -1 when it is not known
     */
    int getBatteryLevel();
}
