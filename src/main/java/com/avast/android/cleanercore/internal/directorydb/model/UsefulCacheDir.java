package com.avast.android.cleanercore.internal.directorydb.model;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "usefulCacheDirs")
public class UsefulCacheDir {
    public static final String COLUMN_RESIDUAL_DIR_ID = "residualDirId";
    public static final String COLUMN_USEFUL_CACHE_DIR = "usefulCacheDir";
    public static final String COLUMN_USEFUL_CACHE_TYPE = "usefulCacheType";

    @DatabaseField(generatedId = true, columnName = BaseColumns._ID)
    private int mId;
    /**
     * This foreign key to the residualDirs row is what fills AppLeftOver's useful-cache
     * collection.
     */
    @DatabaseField(columnName = COLUMN_RESIDUAL_DIR_ID, foreign = true)
    private AppLeftOver mResidualDir;
    @DatabaseField(columnName = COLUMN_USEFUL_CACHE_DIR)
    private String mPath;
    /**
     * Stores the UsefulCacheType id, not its ordinal or name. An unknown id makes
     * getUsefulCacheType return null.
     */
    @DatabaseField(columnName = COLUMN_USEFUL_CACHE_TYPE)
    private int mUsefulCacheType;

    public AppLeftOver getResidualDir() {
        return mResidualDir;
    }

    public String getPath() {
        return mPath;
    }

    public UsefulCacheType getUsefulCacheType() {
        return UsefulCacheType.fromId(mUsefulCacheType);
    }
}
