package com.avast.android.batterysaver.core;

/**
 * Per-app totals. Identity fields are set once, and the three times start at 0 and change only
 * through the add methods.
 */
public class UsageRecord {

    private int timestamp;

    private String packageName;

    private boolean androidApp;

    private long cpuTime = 0;

    private long cpuForegroundTime = 0;

    private long totalTime = 0;

    public UsageRecord(int timestamp, String packageName, boolean androidApp) {
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.androidApp = androidApp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAndroidApp() {
        return androidApp;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public void addCpuTime(long cpuTime) {
        // No overflow or sign check is made, so a negative argument lowers the total.
        this.cpuTime += cpuTime;
    }

    public void addCpuForegroundTime(long cpuForegroundTime) {
        this.cpuForegroundTime += cpuForegroundTime;
    }

    public long getCpuForegroundTime() {
        return cpuForegroundTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void addTotalTime(long totalTime) {
        this.totalTime += totalTime;
    }
}
