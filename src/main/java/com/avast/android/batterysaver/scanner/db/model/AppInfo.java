package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.AppInfoDaoImpl;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per package, referenced by the measurement tables through app_info_id.
 */
@DatabaseTable(tableName = "appInfo", daoClass = AppInfoDaoImpl.class)
public class AppInfo {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_APP_TYPE = "app_type";

    /**
     * Stays 0 until the row is created; equals() then compares unsaved objects only by package
     * name.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, unique = true)
    private String mPackageName;

    /**
     * Stored as the enum name, so renaming a constant breaks existing rows. Unknown stored names
     * read back as ANDROID_APP.
     */
    @DatabaseField(columnName = COLUMN_APP_TYPE, dataType = DataType.ENUM_STRING, unknownEnumName = "ANDROID_APP")
    private AppType mAppType;

    /**
     * Needed by ORMLite to instantiate rows.
     */
    AppInfo() {
    }

    public AppInfo(String packageName, AppType appType) {
        mPackageName = packageName;
        mAppType = appType;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public AppType getAppType() {
        return mAppType;
    }

    public enum AppType {
        ANDROID_APP,
        SYSTEM_PROCESS
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AppInfo appInfo = (AppInfo) o;

        // Uses id plus package name, so a saved object never equals an unsaved copy of it.
        if (mId != appInfo.mId)
            return false;
        return mPackageName != null ? mPackageName.equals(appInfo.mPackageName) : appInfo.mPackageName == null;
    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + (mPackageName != null ? mPackageName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "mId=" + mId +
                ", mPackageName='" + mPackageName + '\'' +
                '}';
    }
}
