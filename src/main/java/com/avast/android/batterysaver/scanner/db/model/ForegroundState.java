/*
 * ORMLite entity for the foregroundState table. Each row links to an AppInfo row and stores a
 * start value and a length. The annotation names ForegroundStateDaoImpl as the DAO class, so
 * ORMLite creates that type for this table.
 */
package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.ForegroundStateDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "foregroundState", daoClass = ForegroundStateDaoImpl.class)
public class ForegroundState {

    /**
     * Assigned by the database on insert and 0 before then. Because equals and hashCode include
     * it, an object's hash changes once it is saved, so unsaved instances should not sit in
     * hash-based collections across an insert.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private int mId;

    /**
     * Only the AppInfo id is stored in app_info_id. On read, ORMLite fills an AppInfo holding just
     * that id unless the foreign object is refreshed.
     */
    @DatabaseField(columnName = "app_info_id", foreign = true)
    private AppInfo mAppInfo;

    @DatabaseField(columnName = "start")
    private long mStart;

    @DatabaseField(columnName = "length")
    private long mLength;

    ForegroundState() {
        // for ORMLite
    }

    public ForegroundState(AppInfo appInfo, long start, long length) {
        mAppInfo = appInfo;
        mStart = start;
        mLength = length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundState that = (ForegroundState) o;

        // The AppInfo comparison runs only when id, start and length already match, and it throws
        // if this object's AppInfo is null.
        return mId == that.mId && mStart == that.mStart && mLength == that.mLength
                && mAppInfo.equals(that.mAppInfo);

    }

    @Override
    public int hashCode() {
        int result = mId;
        // This also needs a non-null AppInfo. Each long is folded to an int by XORing its high and
        // low halves; for example, a start of 2^32+5 gives 1 ^ 5, which is 4.
        result = 31 * result + mAppInfo.hashCode();
        result = 31 * result + (int) (mStart ^ (mStart >>> 32));
        result = 31 * result + (int) (mLength ^ (mLength >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The start value is printed under the label mTimestamp.
        return "ForegroundState{" +
                "mId=" + mId +
                ", mAppInfo=" + mAppInfo +
                ", mTimestamp=" + mStart +
                ", mLength=" + mLength +
                '}';
    }

}
