package com.avast.android.taskkiller.whitelist.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Entity class representing an ignored application.
 */
@DatabaseTable(tableName = "ignoredApp", daoClass = IgnoredAppDaoImpl.class)
public class IgnoredApp {

    /**
     * Column names are package-private so the DAO can query by them without repeating the strings.
     */
    static final String COLUMN_ID = "_id";

    static final String COLUMN_PACKAGE_NAME = "package_name";

    /**
     * The database assigns the id on insert; before that mId stays 0.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int mId;

    /**
     * At most one row per package name; inserting a second row with the same name fails in the
     * database.
     */
    @DatabaseField(columnName = COLUMN_PACKAGE_NAME, unique = true)
    private String mPackageName;

    public IgnoredApp() {
        // ORM library needs empty constructor
    }

    public IgnoredApp(String packageName) {
        mPackageName = packageName;
    }

    public int getId() {
        return mId;
    }

    public String getPackageName() {
        return mPackageName;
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

        // Both id and name must match, so an unsaved instance (id 0) never equals a stored row
        // with the same package.
        return getId() == that.getId() && getPackageName().equals(that.getPackageName());
    }

    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IgnoredApp{" +
                "mId=" + mId +
                ", mPackageName='" + mPackageName + '\'' +
                '}';
    }
}
