package com.avast.android.batterysaver.core;

import java.util.Arrays;

/**
 * Snapshot of one process's CPU use. The start counters are fixed at construction, and
 * updateCpuTime compares them with a later reading.
 */
public class JiffMeasurement implements ProcessInfo {
    private int mPid;
    private String[] mPackageNames;
    private boolean mIsAndroidApp;
    private String mProcessName;
    private String mShortProcessName;
    private long mProcessJiffiesStartCount;
    private long mSystemJiffiesStartCount;
    private long mCpuTimeConsumedMillis;
    private long mMeasurementStartMillis;
    private long mMeasurementLengthMillis;
    private boolean mIsForeground;

    public JiffMeasurement(int pid, String[] packageNames, String processName, String shortProcessName, boolean isAndroidApp,
            long systemJiffiesStartCount, long processJiffiesStartCount, long measurementStartMillis, boolean isForeground) {
        mPid = pid;
        // The package array is copied here and again in getPackageNames, so callers cannot change
        // the stored names. A null array stays null.
        mPackageNames = packageNames != null ? Arrays.copyOf(packageNames, packageNames.length) : null;
        mProcessName = processName;
        mShortProcessName = shortProcessName;
        mIsAndroidApp = isAndroidApp;
        mProcessJiffiesStartCount = processJiffiesStartCount;
        mSystemJiffiesStartCount = systemJiffiesStartCount;
        mMeasurementStartMillis = measurementStartMillis;
        mCpuTimeConsumedMillis = 0;
        mIsForeground = isForeground;
    }

    public int getPid() {
        return mPid;
    }

    @Override
    public String[] getPackageNames() {
        return mPackageNames != null ? Arrays.copyOf(mPackageNames, mPackageNames.length) : null;
    }

    @Override
    public String getName() {
        return mShortProcessName;
    }

    @Override
    public boolean isSystemApp() {
        return mIsAndroidApp;
    }

    @Override
    public long getCpuTimeConsumedMillis() {
        // This is the CPU time in millis from the last updateCpuTime call, or 0 before any update.
        return mCpuTimeConsumedMillis;
    }

    @Override
    public long getMeasurementLengthMillis() {
        return mMeasurementLengthMillis;
    }

    @Override
    public boolean isForeground() {
        return mIsForeground;
    }

    /**
     * Update value of processor time consumed with given system time and measurement point.
     *
     * @param currentProcessJiffies current CPU runtime of current app
     * @param currentSystemJiffies current total CPU runtime of system
     * @param measurementEndMillis current time in millis for this measurement
     */
    void updateCpuTime(long currentProcessJiffies, long currentSystemJiffies, long measurementEndMillis) {
        // The length is wall-clock millis between the start passed to the constructor and this end
        // time.
        mMeasurementLengthMillis = measurementEndMillis - mMeasurementStartMillis;
        // The process share of all system jiffies is scaled to the interval. For example, 50 of
        // 1000 jiffies over 10000 ms gives 500 ms. A zero system delta makes the float division
        // NaN or infinite, and the cast turns that into 0 or a long limit.
        mCpuTimeConsumedMillis =
                (long)((float)(currentProcessJiffies - mProcessJiffiesStartCount) /
                        (float)(currentSystemJiffies - mSystemJiffiesStartCount) * (float)mMeasurementLengthMillis);
    }

    @Override
    public String toString() {
        return "JiffMeasurement{" +
                "mPid=" + mPid +
                ", mPackageNames=" + Arrays.toString(mPackageNames) +
                ", mIsAndroidApp=" + mIsAndroidApp +
                ", mProcessJiffiesStartCount=" + mProcessJiffiesStartCount +
                ", mSystemJiffiesStartCount=" + mSystemJiffiesStartCount +
                ", mCpuTimeConsumedMillis=" + mCpuTimeConsumedMillis +
                ", mMeasurementStartMillis=" + mMeasurementStartMillis +
                ", mMeasurementLengthMillis=" + mMeasurementLengthMillis +
                ", mIsForeground=" + mIsForeground +
                '}';
    }
}
