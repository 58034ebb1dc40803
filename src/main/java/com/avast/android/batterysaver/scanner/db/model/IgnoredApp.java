package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Represents an app to be ignored.
 */
@DatabaseTable(daoClass = IgnoredAppDaoImpl.class, tableName = "ignoredApp")
public class IgnoredApp {

	@DatabaseField(columnName = "_id", generatedId = true)
	private int mId;

	/**
	 * Unique, so an app can be ignored at most once. foreignAutoRefresh loads the full AppInfo
	 * when a row is read, not just its id.
	 */
	@DatabaseField(columnName = "app_info_id", foreign = true, unique = true, foreignAutoRefresh = true)
	private AppInfo mAppInfo;

	// Used by ORMLite
	public IgnoredApp() {
	}

	public IgnoredApp(AppInfo appInfo) {
		mAppInfo = appInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		IgnoredApp that = (IgnoredApp) o;

		// The id takes part, so an unsaved object (id 0) differs from a stored row of the same
		// app.
		if (mId != that.mId)
			return false;
		if (mAppInfo != null ? !mAppInfo.equals(that.mAppInfo) : that.mAppInfo != null)
			return false;
		return true;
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
