package com.avast.android.cleanercore.internal.directorydb.model;

import android.provider.BaseColumns;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DatabaseTable(tableName = "residualDirs")
public class AppLeftOver {
    public static final String COLUMN_RESIDUAL_DIR = "residualDir";
    public static final String COLUMN_PACKAGE_NAME = "packageName";
    public static final String COLUMN_APP_NAME = "appName";
    public static final String COLUMN_EXTERNAL_CACHE_USEFUL = "externalCacheUseful";

    @DatabaseField(generatedId = true, columnName = BaseColumns._ID)
    private int mId;
    @DatabaseField(columnName = COLUMN_RESIDUAL_DIR, index = true)
    private String mPath;
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, index = true)
    private String mPackageName;
    @DatabaseField(columnName = COLUMN_APP_NAME)
    private String mAppName;
    @DatabaseField(columnName = COLUMN_EXTERNAL_CACHE_USEFUL)
    private int mExternalCacheUseful;

    @ForeignCollectionField
    private ForeignCollection<JunkDir> mJunkDirs;

    @ForeignCollectionField
    private ForeignCollection<ExcludedDir> mExcludedDirs;

    @ForeignCollectionField
    private ForeignCollection<UsefulCacheDir> mUsefulCacheDirs;

    /**
     * The root or leftover directory.
     * <p/>
     * If path lacks / at the start of the string, it will be added.
     */
    public String getRootDir() {
        // The path is normalised in place, so later calls and the child-path getters all see the
        // leading slash. A null path stays null.
        if (mPath != null && !mPath.startsWith("/")) {
            mPath = '/' + mPath;
        }

        return mPath;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public boolean isExternalCacheUseful() {
        // Only positive stored values count as useful.
        return mExternalCacheUseful > 0;
    }

    public UsefulCacheType getExternalCacheUsefulType() {
        // Returns null when the stored value matches no UsefulCacheType id.
        return UsefulCacheType.fromId(mExternalCacheUseful);
    }

    public List<String> getJunkDirsPaths() {
        List<String> res = new ArrayList<>();

        // Child paths are relative. Each is joined to the root with '/', so root "/Foo" and child
        // "cache" give "/Foo/cache".
        for (JunkDir dir : mJunkDirs) {
            res.add(getRootDir() + '/' + dir.getPath());
        }

        return res;
    }

    public Map<String, UsefulCacheType> getUsefulCacheDirs() {
        // LinkedHashMap keeps the collection's iteration order. If two joined paths are equal, the
        // later entry's type wins.
        Map<String, UsefulCacheType> res = new LinkedHashMap<>();

        for (UsefulCacheDir dir : mUsefulCacheDirs) {
            res.put(getRootDir() + '/' + dir.getPath(), dir.getUsefulCacheType());
        }

        return res;
    }

    public List<String> getExcludedDirsPaths() {
        List<String> res = new ArrayList<>();

        for (ExcludedDir dir : mExcludedDirs) {
            res.add(getRootDir() + '/' + dir.getPath());
        }

        return res;
    }
}
