/*
 * ORMLite entity for the appInfo table. It holds a generated id, a unique package name and an app
 * type stored as its enum name. Equality and hashing use only the id and the package name and
 * ignore the app type, so two rows differing only in type compare equal.
 */
package com.avast.android.batterysaver.scanner.db.dao.model;

import com.avast.android.batterysaver.scanner.db.dao.AppInfoDaoImpl;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = AppInfoDaoImpl.class, tableName = "appInfo")
public class AppInfo {

    @DatabaseField(generatedId = true, columnName = "_id")
    private int mId;

    @DatabaseField(unique = true, columnName = "package_name")
    private String mPackageName;

    /**
     * Stored as the enum constant's name; a stored name that no longer matches a constant is read
     * back as ANDROID_APP.
     */
    @DatabaseField(columnName = "app_type", dataType = DataType.ENUM_STRING, unknownEnumName = "ANDROID_APP")
    private AppType mAppType;

    /**
     * Constructor needed by ORMLite
     */
    AppInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppInfo appInfo = (AppInfo) o;
        // Equal only when the ids match and the package names are both null or equal by equals.
        return mId == appInfo.mId && !(mPackageName != null ? !mPackageName.equals(appInfo.mPackageName) : appInfo.mPackageName != null);

    }

    @Override
    public int hashCode() {
        int result = mId;
        // Same fields as equals, so equal objects share a hash; a null package name contributes 0.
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
