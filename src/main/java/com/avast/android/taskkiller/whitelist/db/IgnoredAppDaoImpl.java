package com.avast.android.taskkiller.whitelist.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Class for DB management operations.
 */
public class IgnoredAppDaoImpl extends BaseDaoImpl<IgnoredApp, Integer> implements IgnoredAppDao {

    public IgnoredAppDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, IgnoredApp.class);
    }

    @Override
    public IgnoredApp findByPackageName(String packageName) throws SQLException {
        // Returns the matching row, or null when none exists; the unique column allows at most one
        // match.
        return queryBuilder()
                .where()
                .eq(IgnoredApp.COLUMN_PACKAGE_NAME, packageName)
                .queryForFirst();
    }
}
