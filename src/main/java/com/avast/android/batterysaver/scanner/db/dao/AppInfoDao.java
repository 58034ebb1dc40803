package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * DAO for AppInfo keyed by its generated int id.
 */
public interface AppInfoDao extends Dao<AppInfo, Integer> {

    /**
     * Returns the existing row for packageName or inserts one with appType.
     */
    AppInfo findOrCreate(String packageName, AppInfo.AppType appType) throws SQLException;

}
