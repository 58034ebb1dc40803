package com.avast.android.batterysaver.running.db.model;

import com.avast.android.batterysaver.running.db.dao.RunningAppsMeasurementDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored sample: how many apps were running at a moment. The COLUMN_ constants must match the
 * columnName values, because queries refer to columns by these strings.
 */
@DatabaseTable(tableName = "runningAppsMeasurement", daoClass = RunningAppsMeasurementDaoImpl.class)
public class RunningAppsMeasurement {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_COUNT = "count";

    /**
     * The database assigns the id on insert. Until then it stays 0.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;
    @DatabaseField(columnName = COLUMN_COUNT)
    private int mAppsCount;
    /**
     * Stored as an int, not a long, so callers must pass a value that fits in an int.
     */
    @DatabaseField(columnName = COLUMN_TIMESTAMP)
    private int mTimestamp;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getAppsCount() {
        return mAppsCount;
    }

    public void setAppsCount(int appsCount) {
        mAppsCount = appsCount;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(int timestamp) {
        mTimestamp = timestamp;
    }

    /**
     * Compares the id too. A stored row never equals an unsaved copy with the same count and
     * timestamp, and two unsaved rows (both id 0) with equal values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RunningAppsMeasurement that = (RunningAppsMeasurement) o;

        return mId == that.mId && mTimestamp == that.mTimestamp && mAppsCount == that.mAppsCount;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps the two consistent.
        int result = mId;
        result = 31 * result + mTimestamp;
        result = 31 * result + mAppsCount;
        return result;
    }

    @Override
    public String toString() {
        return "RunningAppsMeasurement{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mAppsCount=" + mAppsCount +
                '}';
    }
}
