package com.avast.android.batterysaver.ignored;

import com.avast.android.batterysaver.db.NotifyingDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;

import java.sql.SQLException;

public interface IgnoredAppDao extends NotifyingDao<IgnoredApp, Integer> {

    IgnoredApp findByAppInfo(AppInfo appInfo) throws SQLException;

    /**
     * Deletes the row whose _id column equals id. Nothing happens if no row matches.
     */
    void deleteById2(int id) throws SQLException;

    /**
     * Deletes the row of this app. Nothing happens if the app is not ignored.
     */
    void deleteByAppInfo(AppInfo appInfo) throws SQLException;
}
