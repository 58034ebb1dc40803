package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.cleanercore.internal.cachedb.model.AppJunkCache;
import com.j256.ormlite.dao.Dao;

import eu.inmite.android.fw.DebugLog;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Junk-date cache keyed by package name. Every method catches SQLException itself, so callers see
 * a failure only as a null, an empty map or a write that did not happen.
 */
public class ScannerCacheDb implements StorageProvider {

    private final ScannerCacheDbOpenHelper dbHelper;

    public ScannerCacheDb(Context context) {
        dbHelper = new ScannerCacheDbOpenHelper(context);
    }

    /**
     * Inserts or overwrites the row for this package, so a second put for the same name replaces
     * the stored date.
     */
    public void put(String packageName, long lastBigJunkDate) {
        try {
            Dao<AppJunkCache, String> dao = getDao();
            dao.createOrUpdate(new AppJunkCache(packageName, lastBigJunkDate));
            DebugLog.debug("ScannerCacheDb.put() - " + packageName + ", " + lastBigJunkDate);
        } catch (SQLException e) {
            DebugLog.error("ScannerCacheDb.put() failed", e);
        }
    }

    public void delete(String packageName) {
        try {
            Dao<AppJunkCache, String> dao = getDao();
            dao.deleteById(packageName);
        } catch (SQLException e) {
            DebugLog.error("ScannerCacheDb.delete() failed", e);
        }
    }

    /**
     * Returns null both when the package has no row and when the query fails.
     */
    public Long getLastBigJunkDate(String packageName) {
        Long result = null;
        try {
            Dao<AppJunkCache, String> dao = getDao();
            AppJunkCache appJunkCache = dao.queryForId(packageName);
            result = appJunkCache != null ? appJunkCache.getLastBigJunkDate() : null;
        } catch (SQLException e) {
            DebugLog.error("ScannerCacheDb.getLastBigJunkDate() failed", e);
        }
        return result;
    }

    /**
     * Later rows with the same package name overwrite earlier ones in the map.
     */
    public Map<String, AppJunkCache> getAllItemsAsMap() {
        Map<String, AppJunkCache> results = new HashMap<>();
        try {
            Dao<AppJunkCache, String> dao = getDao();
            List<AppJunkCache> allItems = dao.queryForAll();
            for (AppJunkCache item : allItems) {
                results.put(item.getPackageName(), item);
            }
        } catch (SQLException e) {
            DebugLog.error("ScannerCacheDb.getAllItemsAsMap() failed", e);
        }
        return results;
    }

    private Dao<AppJunkCache, String> getDao() throws SQLException {
        return dbHelper.getDao(AppJunkCache.class);
    }
}
