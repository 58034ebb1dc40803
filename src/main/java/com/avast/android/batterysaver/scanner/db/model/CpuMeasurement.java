package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One CPU sample for one app at a timestamp. mAppInfo holds the AppInfo row id in app_info_id.
 */
@DatabaseTable(tableName = "cpuMeasurement", daoClass = CpuMeasurementDaoImpl.class)
public class CpuMeasurement {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_APP_INFO_ID = "app_info_id";
    public static final String COLUMN_TOTAL_TIME = "total_time";
    public static final String COLUMN_CPU_TIME = "cpu_time";
    public static final String COLUMN_CPU_BACKGROUND_TIME = "cpu_bg_time";
    public static final String COLUMN_FOREGROUND_TIME = "foreground_time";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_TIMESTAMP)
    private int mTimestamp;

    /**
     * foreign without auto refresh means a loaded AppInfo has only its id set, and its package
     * name is null.
     */
    @DatabaseField(columnName = COLUMN_APP_INFO_ID, foreign = true)
    private AppInfo mAppInfo;

    @DatabaseField(columnName = COLUMN_TOTAL_TIME)
    private long mTotalTime;

    @DatabaseField(columnName = COLUMN_CPU_TIME)
    private long mCpuTime;

    @DatabaseField(columnName = COLUMN_CPU_BACKGROUND_TIME)
    private long mCpuBackgroundTime;

    /**
     * The column constant is COLUMN_FOREGROUND_TIME while the field and getter say CPU foreground.
     */
    @DatabaseField(columnName = COLUMN_FOREGROUND_TIME)
    private long mCpuForegroundTime;

    /**
     * Needed by ORMLite to instantiate rows.
     */
    CpuMeasurement() {
    }

    /**
     * appInfo must not be null: equals() and hashCode() dereference it.
     */
    public CpuMeasurement(int timestamp, AppInfo appInfo, long totalTime, long cpuTime, long cpuBackgroundTime, long cpuForegroundTime) {
        mTimestamp = timestamp;
        mAppInfo = appInfo;
        mTotalTime = totalTime;
        mCpuTime = cpuTime;
        mCpuBackgroundTime = cpuBackgroundTime;
        mCpuForegroundTime = cpuForegroundTime;
    }

    public int getId() {
        return mId;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public long getCpuTime() {
        return mCpuTime;
    }

    public long getCpuBackgroundTime() {
        return mCpuBackgroundTime;
    }

    public long getCpuForegroundTime() {
        return mCpuForegroundTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CpuMeasurement that = (CpuMeasurement) o;

        if (mCpuBackgroundTime != that.mCpuBackgroundTime)
            return false;
        if (mCpuTime != that.mCpuTime)
            return false;
        if (mCpuForegroundTime != that.mCpuForegroundTime)
            return false;
        if (mId != that.mId)
            return false;
        if (mTimestamp != that.mTimestamp)
            return false;
        if (mTotalTime != that.mTotalTime)
            return false;
        // For loaded rows this compares AppInfo ids only, since their package names are null.
        return mAppInfo.equals(that.mAppInfo);
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + mTimestamp;
        result = 31 * result + mAppInfo.hashCode();
        // Folds a long into an int as Long.hashCode does. Example: 4294967298 (high 1, low 2)
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (mTotalTime ^ (mTotalTime >>> 32));
        result = 31 * result + (int) (mCpuTime ^ (mCpuTime >>> 32));
        result = 31 * result + (int) (mCpuBackgroundTime ^ (mCpuBackgroundTime >>> 32));
        result = 31 * result + (int) (mCpuForegroundTime ^ (mCpuForegroundTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CpuMeasurement{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mAppInfo=" + mAppInfo +
                ", mTotalTime=" + mTotalTime +
                ", mCpuTime=" + mCpuTime +
                ", mCpuBackgroundTime=" + mCpuBackgroundTime +
                ", mCpuForegroundTime=" + mCpuForegroundTime +
                '}';
    }
}
