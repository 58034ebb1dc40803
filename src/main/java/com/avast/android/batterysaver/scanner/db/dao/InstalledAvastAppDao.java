package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.util.AvastApp;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Data access object for manipulating with installed Avast apps in the database.
 */
public interface InstalledAvastAppDao extends Dao<InstalledAvastApp, Integer> {

	/**
	 * The avast_app column is unique, so at most one row can match.
	 */
	public InstalledAvastApp findByAvastApp(AvastApp app) throws SQLException;
	
}
