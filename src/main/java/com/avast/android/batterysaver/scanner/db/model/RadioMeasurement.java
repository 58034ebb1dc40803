package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One radio sample for one app at a timestamp, with mobile and wifi times stored as long.
 */
@DatabaseTable(tableName = "radioMeasurement", daoClass = RadioMeasurementDaoImpl.class)
public class RadioMeasurement {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_APP_INFO_ID = "app_info_id";
    public static final String COLUMN_TOTAL_TIME = "total_time";
    public static final String COLUMN_MOBILE_TIME = "mobile_radio_time";
    public static final String COLUMN_WIFI_TIME = "wifi_radio_time";
    public static final String COLUMN_MOBILE_FOREGROUND_TIME = "mobile_foreground_time";
    public static final String COLUMN_WIFI_FOREGROUND_TIME = "wifi_foreground_time";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_TIMESTAMP)
    private int mTimestamp;

    /**
     * foreign without auto refresh means a loaded AppInfo carries only its id.
     */
    @DatabaseField(columnName = COLUMN_APP_INFO_ID, foreign = true)
    private AppInfo mAppInfo;

    @DatabaseField(columnName = COLUMN_TOTAL_TIME)
    private long mTotalTime;

    @DatabaseField(columnName = COLUMN_MOBILE_TIME)
    private long mMobileTime;

    @DatabaseField(columnName = COLUMN_WIFI_TIME)
    private long mWifiTime;

    @DatabaseField(columnName = COLUMN_MOBILE_FOREGROUND_TIME)
    private long mMobileForegroundTime;

    @DatabaseField(columnName = COLUMN_WIFI_FOREGROUND_TIME)
    private long mWifiForegroundTime;

    /**
     * Needed by ORMLite to instantiate rows.
     */
    RadioMeasurement() {
    }

    /**
     * appInfo must not be null: equals() and hashCode() dereference it.
     */
    public RadioMeasurement(int timestamp, AppInfo appInfo, long totalTime, long mobileTime, long wifiTime, long mobileForegroundTime,
            long wifiForegroundTime) {
        mTimestamp = timestamp;
        mAppInfo = appInfo;
        mTotalTime = totalTime;
        mMobileTime = mobileTime;
        mWifiTime = wifiTime;
        mMobileForegroundTime = mobileForegroundTime;
        mWifiForegroundTime = wifiForegroundTime;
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

    /**
     * Widening long to float is exact only up to 16,777,216. Larger times come back rounded.
     */
    public float getMobileTime() {
        return mMobileTime;
    }

    public float getWifiTime() {
        return mWifiTime;
    }

    public float getMobileForegroundTime() {
        return mMobileForegroundTime;
    }

    public float getWifiForegroundTime() {
        return mWifiForegroundTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        RadioMeasurement that = (RadioMeasurement) o;

        // Compares the raw long fields, not the float values the getters return.
        if (mId != that.mId)
            return false;
        if (mMobileTime != that.mMobileTime)
            return false;
        if (mTimestamp != that.mTimestamp)
            return false;
        if (mTotalTime != that.mTotalTime)
            return false;
        if (mWifiTime != that.mWifiTime)
            return false;
        if (!mAppInfo.equals(that.mAppInfo))
            return false;
        if (mMobileForegroundTime != that.mMobileForegroundTime)
            return false;
        return mWifiForegroundTime == that.mWifiForegroundTime;
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + mTimestamp;
        // Throws if mAppInfo is null.
        result = 31 * result + mAppInfo.hashCode();
        result = 31 * result + (int) (mTotalTime ^ (mTotalTime >>> 32));
        // Same long folding as Long.hashCode: 4294967298 becomes 3.
        result = 31 * result + (int) (mMobileTime ^ (mMobileTime >>> 32));
        result = 31 * result + (int) (mWifiTime ^ (mWifiTime >>> 32));
        result = 31 * result + (int) (mMobileForegroundTime ^ (mMobileForegroundTime >>> 32));
        result = 31 * result + (int) (mWifiForegroundTime ^ (mWifiForegroundTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "RadioMeasurement{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mAppInfo=" + mAppInfo +
                ", mTotalTime=" + mTotalTime +
                ", mMobileTime=" + mMobileTime +
                ", mWifiTime=" + mWifiTime +
                ", mMobileForegroundTime=" + mMobileForegroundTime +
                ", mWifiForegroundTime=" + mWifiForegroundTime +
                '}';
    }
}
