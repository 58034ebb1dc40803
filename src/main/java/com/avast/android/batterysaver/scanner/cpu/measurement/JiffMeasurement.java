package com.avast.android.batterysaver.scanner.cpu.measurement;

import java.util.Arrays;

/**
 * Measurement of CPU time consumed by a process in ticks.
 */
public class JiffMeasurement implements CpuMeasurement {

    private int pid;

    private String[] packageNames;

    private String appLabel;

    private String processName;

    private boolean androidApp;

    private long processJiffiesStartCount;

    private long systemJiffiesStartCount;

    private long cpuTimeConsumedMillis;

    private long measurementStartMillis;

    private long measurementLengthMillis;

    private boolean foreground;

    public JiffMeasurement(int pid,
                           String[] packages,
                           String appLabel,
                           String processName,
                           boolean androidApp,
                           long systemJiffiesStartCount,
                           long processJiffiesStartCount,
                           long measurementStartMillis,
                           boolean foreground) {
        this.pid = pid;
        // Stored as a copy, so changes to the caller's array do not affect this measurement.
        this.packageNames = packages != null ? Arrays.copyOf(packages, packages.length) : null;
        this.appLabel = appLabel;
        this.processName = processName;
        this.androidApp = androidApp;
        this.systemJiffiesStartCount = systemJiffiesStartCount;
        this.processJiffiesStartCount = processJiffiesStartCount;
        // Stays 0 until computeCpuTime is called.
        this.cpuTimeConsumedMillis = 0;
        this.measurementStartMillis = measurementStartMillis;
        this.foreground = foreground;
    }

    public int getPid() {
        return pid;
    }

    @Override
    public String[] getPackageNames() {
        // Returns a copy each call, so the aggregator can iterate it without touching the stored
        // array.
        return packageNames != null ? Arrays.copyOf(packageNames, packageNames.length) : null;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public boolean isAndroidApp() {
        return androidApp;
    }

    @Override
    public long getCpuTimeConsumedMillis() {
        return cpuTimeConsumedMillis;
    }

    @Override
    public long getMeasurementLengthMillis() {
        return measurementLengthMillis;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    /**
     * The process's share of all system jiffies since the start, scaled by elapsed wall-clock
     * time. Example: system advances 400 jiffies, process 100, over 2000 ms, giving 0.25 × 2000 =
     * 500 ms.
     */
    void computeCpuTime(long processJiffiesNow, long systemJiffiesNow, long now) {
        measurementLengthMillis = now - measurementStartMillis;
        long jiffiesTotal = systemJiffiesNow - systemJiffiesStartCount;
        // Both operands are cast to float before dividing; with long division, any share below one
        // would drop to 0.
        float percentageInTimeFrame =
                (float) (processJiffiesNow - processJiffiesStartCount) / (float) jiffiesTotal;
        cpuTimeConsumedMillis = (long) (percentageInTimeFrame * measurementLengthMillis);
    }

    @Override
    public String toString() {
        return "JiffMeasurement{" +
                "mPid=" + pid +
                ", mPackageNames=" + Arrays.toString(packageNames) +
                ", mIsAndroidApp=" + androidApp +
                ", mProcessJiffiesStartCount=" + processJiffiesStartCount +
                ", mSystemJiffiesStartCount=" + systemJiffiesStartCount +
                ", mCpuTimeConsumedMillis=" + cpuTimeConsumedMillis +
                ", mMeasurementStartMillis=" + measurementStartMillis +
                ", mMeasurementLengthMillis=" + measurementLengthMillis +
                ", mIsForeground=" + foreground +
                '}';
    }
}
