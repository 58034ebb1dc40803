package com.avast.android.cleanercore.internal.directorydb.model;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Holds an excluded path relative to its AppLeftOver root. AppLeftOver joins the two into a full
 * path.
 */
@DatabaseTable(tableName = "excludedDirs")
public class ExcludedDir {
    public static final String COLUMN_EXCLUDED_DIR = "excludedDir";
    public static final String COLUMN_RESIDUAL_DIR_ID = "residualDirId";

    @DatabaseField(generatedId = true, columnName = BaseColumns._ID)
    private int mId;
    @DatabaseField(columnName = COLUMN_EXCLUDED_DIR)
    private String mPath;
    /**
     * This foreign key to the residualDirs row is what fills AppLeftOver's excluded-dirs
     * collection.
     */
    @DatabaseField(columnName = COLUMN_RESIDUAL_DIR_ID, foreign = true)
    private AppLeftOver mResidualDir;

    public AppLeftOver getResidualDir() {
        return mResidualDir;
    }

    public String getPath() {
        return mPath;
    }
}
