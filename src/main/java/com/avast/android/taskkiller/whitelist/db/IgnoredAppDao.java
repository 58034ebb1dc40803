package com.avast.android.taskkiller.whitelist.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * DAO for DB management operations.
 */
public interface IgnoredAppDao extends Dao<IgnoredApp, Integer> {

    /**
     * Looks up the stored entry for one package name; null if it isn't stored.
     */
    IgnoredApp findByPackageName(String packageName) throws SQLException;
}
