package com.avast.android.batterysaver.scanner.foreground;

import java.util.Set;

/**
 * Interface which provides recently used apps by type. Often we need a list of apps (package names) that has been recently brought to foreground..
 * Implementations may process this data in any way desired (filter for app type) and return the list
 */
public interface ForegroundApps {

    /**
     * Return apps that were recorded in the last millis milliseconds
     * @param millis miliseconds relative to now, as in calling System.currentTimeMillis()
     */
    public Set<String> getRecentApps(long millis);

    /**
     * Notify of app usage.
     *
     * @param pkg package name
     * @param time current time
     */
    public void recordAppUsage(String pkg, long time);

}
