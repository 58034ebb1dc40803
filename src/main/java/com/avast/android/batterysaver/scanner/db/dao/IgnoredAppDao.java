package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.IgnoredApp;

import java.sql.SQLException;

/**
 * Ignored apps are found and removed through their AppInfo, not through their own id.
 */
public interface IgnoredAppDao extends NotifyingDao<IgnoredApp, Integer> {
	
	public IgnoredApp findByAppInfo(AppInfo appInfo) throws SQLException;
	
	public void deleteByAppInfo(AppInfo appInfo) throws SQLException;

}
