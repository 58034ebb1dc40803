package com.avast.android.batterysaver.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.cleanercore.internal.cachedb.model.AppJunkCache;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import eu.inmite.android.fw.DebugLog;

import java.sql.SQLException;

/**
 * Owns scanner-cache.db at schema version 1. Its single table is created from the AppJunkCache
 * mapping.
 */
public class ScannerCacheDbOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "scanner-cache.db";

    public ScannerCacheDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            DebugLog.debug("ScannerCacheDbOpenHelper.onCreate() - Create DB...");
            TableUtils.createTable(connectionSource, AppJunkCache.class);
        } catch (SQLException e) {
            DebugLog.error("ScannerCacheDbOpenHelper.onCreate() - Can't create database", e);
            // Rethrown unchecked because onCreate cannot throw SQLException. Opening the database
            // then fails instead of going on without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // nothing to do here
    }
}
