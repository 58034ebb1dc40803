package com.avast.android.batterysaver.ignored;

import com.avast.android.batterysaver.db.BaseNotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class IgnoredAppDaoImpl extends BaseNotifyingDao<IgnoredApp, Integer> implements IgnoredAppDao {

    public IgnoredAppDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, IgnoredApp.class);
    }

    /**
     * Return {@link IgnoredApp} or null if no such item is found.
     */
    @Override
    public IgnoredApp findByAppInfo(AppInfo appInfo) throws SQLException {
        QueryBuilder<IgnoredApp, Integer> queryBuilder = queryBuilder();
        Where<IgnoredApp, Integer> where = queryBuilder.where();
        where.eq(IgnoredApp.COLUMN_APP_INFO_ID, appInfo.getId());
        // Because app_info_id is unique, at most one row can match.
        return queryBuilder.queryForFirst();
    }

    @Override
    public void deleteById2(int id) throws SQLException {
        DeleteBuilder<IgnoredApp, Integer> deleteBuilder = deleteBuilder();
        Where<IgnoredApp, Integer> where = deleteBuilder.where();
        where.eq(IgnoredApp.COLUMN_ID, id);
        // Issues a DELETE with a WHERE clause on _id instead of a lookup by id.
        deleteBuilder.delete();
    }

    @Override
    public void deleteByAppInfo(AppInfo appInfo) throws SQLException {
        DeleteBuilder<IgnoredApp, Integer> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq(IgnoredApp.COLUMN_APP_INFO_ID, appInfo.getId());
        deleteBuilder.delete();
    }
}
