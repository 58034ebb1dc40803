package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.util.AvastApp;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class InstalledAvastAppDaoImpl extends BaseDaoImpl<InstalledAvastApp, Integer> implements InstalledAvastAppDao {

	public InstalledAvastAppDaoImpl(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, InstalledAvastApp.class);
	}

	@Override
	public InstalledAvastApp findByAvastApp(AvastApp app) throws SQLException {
		QueryBuilder<InstalledAvastApp, Integer> queryBuilder = queryBuilder();
		// The enum is passed as is, and the field's ENUM_STRING type turns it into the stored
		// name. queryForFirst returns null when the app has no row.
		Where<InstalledAvastApp, Integer> where = queryBuilder.where();
		where.eq(InstalledAvastApp.FIELD_AVAST_APP, app);
		return queryBuilder.queryForFirst();
	}

}
