package com.avast.android.batterysaver.ignored;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Entity for table of ignored apps.
 */
@DatabaseTable(tableName = "ignoredApp", daoClass = IgnoredAppDaoImpl.class)
public class IgnoredApp {

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_APP_INFO_ID = "app_info_id";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    /**
     * unique allows only one IgnoredApp row per AppInfo. foreignAutoRefresh loads the full AppInfo
     * when this row is read, not just its id.
     */
    @DatabaseField(columnName = COLUMN_APP_INFO_ID, foreign = true, foreignAutoRefresh = true, unique = true)
    private AppInfo mAppInfo;

    /**
     * ORMLite needs this no-arg constructor to build rows read from the table.
     */
    public IgnoredApp() {}

    public IgnoredApp(AppInfo appInfo) {
        mAppInfo = appInfo;
    }

    public int getId() {
        return mId;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IgnoredApp that = (IgnoredApp) o;

        // The generated id is part of equality, so an unsaved instance (id 0) differs from its
        // stored copy once that copy has an id.
        if (mId != that.mId) {
            return false;
        }
        return !(mAppInfo != null ? !mAppInfo.equals(that.mAppInfo) : that.mAppInfo != null);

    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + (mAppInfo != null ? mAppInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IgnoredApp{" +
            "mId=" + mId +
            ", mAppInfo=" + mAppInfo +
            '}';
    }
}
