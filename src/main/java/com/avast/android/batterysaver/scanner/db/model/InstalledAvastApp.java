package com.avast.android.batterysaver.scanner.db.model;

import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDaoImpl;
import com.avast.android.batterysaver.util.AvastApp;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Holder for information about installed Avast applications.
 */
@DatabaseTable(daoClass = InstalledAvastAppDaoImpl.class, tableName = "installedAvastApp")
public class InstalledAvastApp {

	// @formatter:off
	public final static String FIELD_AVAST_APP = "avast_app";
	// @formatter:on

	@DatabaseField(columnName = "_id", generatedId = true)
	private int mId;

	/**
	 * Stored as the enum constant name, so renaming a constant leaves existing rows unmapped.
	 * Unique keeps one row per app.
	 */
	@DatabaseField(columnName = FIELD_AVAST_APP, unique = true, dataType = DataType.ENUM_STRING)
	private AvastApp mAvastApp;

	// Used by ORMLite
	InstalledAvastApp() {
	}

	public InstalledAvastApp(AvastApp avastApp) {
		mAvastApp = avastApp;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		InstalledAvastApp that = (InstalledAvastApp) o;

		// The generated id counts too, so an unsaved object does not equal its stored row.
		if (mId != that.mId) return false;
		if (mAvastApp != null ? !mAvastApp.equals(that.mAvastApp) : that.mAvastApp != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = mId;
		result = 31 * result + (mAvastApp != null ? mAvastApp.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AppInfo{" +
				"mId=" + mId +
				", mAvastApp='" + mAvastApp.toString() + "'" +
				'}';
	}

}
