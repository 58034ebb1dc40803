package com.avast.android.batterysaver.scanner.db.dao;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * DAO for AppInfo rows. ORMLite builds it from the daoClass attribute on AppInfo, so it needs this
 * (ConnectionSource) constructor.
 */
public class AppInfoDaoImpl extends BaseDaoImpl<AppInfo, Integer> implements AppInfoDao {

    public AppInfoDaoImpl(ConnectionSource cs) throws SQLException {
        super(cs, AppInfo.class);
    }

    /**
     * Returns null when no row matches. package_name is unique, so at most one row can match.
     */
    public AppInfo findByPackageName(String packageName) throws SQLException {
        return queryBuilder().where().eq(AppInfo.COLUMN_PACKAGE_NAME, packageName).queryForFirst();
    }

    @Override
    public AppInfo findOrCreate(String packageName, AppInfo.AppType appType) throws SQLException {
        AppInfo appInfo = findByPackageName(packageName);
        if (appInfo == null) {
            appInfo = new AppInfo(packageName, appType);
            // create() sets the generated mId on appInfo, so the returned object carries its
            // database id.
            create(appInfo);
        }

        return appInfo;
    }
}
