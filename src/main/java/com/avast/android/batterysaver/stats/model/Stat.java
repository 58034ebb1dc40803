package com.avast.android.batterysaver.stats.model;

import com.avast.android.batterysaver.stats.dao.StatDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite creates StatDaoImpl for this table, and StatDbModule casts it to StatDao.
 */
@DatabaseTable(tableName = "stat", daoClass = StatDaoImpl.class)
public class Stat {

    public static final String COLUMN_TIMESTAMP = "time_stamp";

    public static final String COLUMN_APP_COUNT = "app_count";

    public static final String COLUMN_SAVED_TIME = "saved_time";

    public static final String COLUMN_ID = "_id";

    /**
     * Generated id: 0 on an unsaved instance. The database assigns it when the row is created.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private int mId;

    /**
     * Unique: inserting a second Stat with the same timestamp is rejected by the database.
     */
    @DatabaseField(unique = true, columnName = COLUMN_TIMESTAMP)
    private long mTimeStamp;

    @DatabaseField(columnName = COLUMN_APP_COUNT)
    private int mAppCount;

    @DatabaseField(columnName = COLUMN_SAVED_TIME)
    private long mSavedTime;

    /**
     * Package-private; ORMLite reaches it by reflection when building rows it reads.
     */
    Stat() {
        // Needs for Ormlite
    }

    public Stat(long timeStamp, int appCount, long savedTime) {
        mTimeStamp = timeStamp;
        mAppCount = appCount;
        mSavedTime = savedTime;
    }

    public int getId() {
        return mId;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public int getAppCount() {
        return mAppCount;
    }

    public long getSavedTime() {
        return mSavedTime;
    }

    /**
     * Compares mId too, so an unsaved Stat (id 0) does not equal the same values once saved with
     * an assigned id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Stat stat = (Stat) o;

        if (mId != stat.mId) {
            return false;
        }
        if (mTimeStamp != stat.mTimeStamp) {
            return false;
        }
        if (mAppCount != stat.mAppCount) {
            return false;
        }
        if (mSavedTime != stat.mSavedTime) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal stats hash equally. Long.hashCode folds
        // the high and low 32 bits.
        int result = mId;
        result = 31 * result + ((Long) mTimeStamp).hashCode();
        result = 31 * result + mAppCount;
        result = 31 * result + ((Long) mSavedTime).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AppInfo{" + "mId=" + mId + ", mTimeStamp='" + mTimeStamp + '\'' + ", mAppCount='" + mAppCount + '\''
            + ", mSavedTime='" + mSavedTime + '\'' + '}';
    }
}
