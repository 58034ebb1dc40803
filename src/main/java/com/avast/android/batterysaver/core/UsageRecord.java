package com.avast.android.batterysaver.core;

/**
 * Per-app totals. Identity fields are set once, and the three times start at 0 and change only
 * through the add methods.
 */
public class UsageRecord {

    private int uid;

    private String packageName;

    private boolean system;

    private long foregroundTime = 0;

    private long cpuTime = 0;

    private long networkTime = 0;

    public UsageRecord(int uid, String packageName, boolean system) {
        this.uid = uid;
        this.packageName = packageName;
        this.system = system;
    }

    public int getUid() {
        return uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystem() {
        return system;
    }

    public long getForegroundTime() {
        return foregroundTime;
    }

    public void addForegroundTime(long foregroundTime) {
        // No overflow or sign check is made, so a negative argument lowers the total.
        this.foregroundTime += foregroundTime;
    }

    public void addCpuTime(long cpuTime) {
        this.cpuTime += cpuTime;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public long getNetworkTime() {
        return networkTime;
    }

    public void addNetworkTime(long networkTime) {
        this.networkTime += networkTime;
    }
}
