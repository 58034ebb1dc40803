package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.IgnoredApp;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class IgnoredAppDaoImpl extends BaseNotifyingDao<IgnoredApp, Integer> implements IgnoredAppDao {

	public IgnoredAppDaoImpl(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, IgnoredApp.class);
	}

	@Override
	public IgnoredApp findByAppInfo(AppInfo appInfo) throws SQLException {
		// The column name must match the one declared on IgnoredApp.mAppInfo. That column is
		// unique, so queryForFirst yields the single match, or null when the app is not ignored.
		QueryBuilder<IgnoredApp, Integer> queryBuilder = queryBuilder();
		Where<IgnoredApp, Integer> where = queryBuilder.where();
		where.eq("app_info_id", appInfo.getId());
		return queryBuilder.queryForFirst();
	}

	@Override
	public void deleteByAppInfo(AppInfo appInfo) throws SQLException {
		// Removes the row for this app. Deleting an app that is not ignored affects no rows.
		DeleteBuilder<IgnoredApp, Integer> delete = deleteBuilder();
		Where<IgnoredApp, Integer> where = delete.where();
		where.eq("app_info_id", appInfo.getId());
		delete.delete();
	}

}
