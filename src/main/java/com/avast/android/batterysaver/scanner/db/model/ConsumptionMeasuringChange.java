package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Changes of states for measuring battery consumptions. It is used to determine whether battery consumptions was measured on specific timestamp.
 */
@DatabaseTable(tableName = "consumptionMeasuringChange", daoClass = ConsumptionMeasuringChangeDaoImpl.class)
public class ConsumptionMeasuringChange {
    /**
     * A row is either a start (measuring_start true) or a stop (false) at a second-based
     * timestamp.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MEASURING_START = "measuring_start";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_MEASURING_START)
    private boolean mMeasuringStart;

    /**
     * Unix seconds. The DAO derives "now" as currentTimeMillis()/1000 and compares against this.
     */
    @DatabaseField(columnName = COLUMN_TIMESTAMP)
    private int mTimestamp;


    public int getId() {
        return mId;
    }

    /**
     * The id is generated on create. Setting it by hand before create does not pick the stored id.
     */
    public void setId(int id) {
        mId = id;
    }

    public boolean isMeasuringStart() {
        return mMeasuringStart;
    }

    public void setMeasuringStart(boolean measuringStart) {
        mMeasuringStart = measuringStart;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(int timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ConsumptionMeasuringChange that = (ConsumptionMeasuringChange) o;

        // All three fields must match, so equal timestamps with different ids are different
        // changes.
        if (mId != that.mId)
            return false;
        if (mTimestamp != that.mTimestamp)
            return false;
        return mMeasuringStart == that.mMeasuringStart;
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + mTimestamp;
        result = 31 * result + (mMeasuringStart ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsumptionMeasuringChange{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mMeasuringStart=" + mMeasuringStart +
                '}';
    }
}
