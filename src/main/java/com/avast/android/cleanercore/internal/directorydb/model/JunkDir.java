package com.avast.android.cleanercore.internal.directorydb.model;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Holds a junk path relative to its AppLeftOver root. AppLeftOver joins the two into a full path.
 */
@DatabaseTable(tableName = "junkDirs")
public class JunkDir {
    public static final String COLUMN_RESIDUAL_DIR_ID = "residualDirId";
    public static final String COLUMN_JUNK_DIR = "junkDir";

    @DatabaseField(generatedId = true, columnName = BaseColumns._ID)
    private int mId;
    @DatabaseField(columnName = COLUMN_JUNK_DIR)
    private String mPath;
    /**
     * This foreign key to the residualDirs row is what fills AppLeftOver's junk-dirs collection.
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
