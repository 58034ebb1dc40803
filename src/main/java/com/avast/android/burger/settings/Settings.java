package com.avast.android.burger.settings;

/**
 * Settings for the Burger library
 * 
 */
public interface Settings {

    /**
     * Returns the time of the last heart beat
     * 
     * @return the time of the last heart beat
     */
    public long getLastHeartBeatTime();

    /**
     * Sets the time of the last heart beat
     * 
     * @param heartBeatTime the time of the last heart beat
     */
    public void setLastHeartBeatTime(long heartBeatTime);
}
