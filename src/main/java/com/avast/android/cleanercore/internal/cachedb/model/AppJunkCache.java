package com.avast.android.cleanercore.internal.cachedb.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "appJunkCache")
public class AppJunkCache {
    private static final String COLUMN_PACKAGE_NAME = "packageName";
    private static final String COLUMN_LAST_BIG_JUNK_DATE = "lastBigJunkDate";

    /**
     * The package name is the primary key, so there is at most one row per package.
     */
    @DatabaseField(id = true, columnName = COLUMN_PACKAGE_NAME, index = true)
    private String mPackageName;
    @DatabaseField(columnName = COLUMN_LAST_BIG_JUNK_DATE, index = true)
    private long mLastBigJunkDate;

    /**
     * ORMLite needs the no-arg constructor to build rows it reads.
     */
    public AppJunkCache() {
    }

    public AppJunkCache(String packageName, long lastBigJunkDate) {
        this.mPackageName = packageName;
        this.mLastBigJunkDate = lastBigJunkDate;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public long getLastBigJunkDate() {
        return mLastBigJunkDate;
    }
}
