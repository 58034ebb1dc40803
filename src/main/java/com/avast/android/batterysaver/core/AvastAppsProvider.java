package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Lists the maker's apps installed on the device.
 */
public interface AvastAppsProvider {

    /**
     * @param refresh true to read the installed packages again instead of a cached list
     */
    List<AvastApp> getApps(boolean refresh);
}
