package com.avast.android.taskkiller.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.taskkiller.whitelist.db.IgnoredApp;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaskKillerDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising the version triggers onUpgrade, which only logs.
     */
    private static final String DATABASE_NAME = "taskkiller_lib_db.db";
    private static final int DATABASE_VERSION = 1;

    @Inject
    public TaskKillerDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Runs only when the database file is first created. Rethrowing aborts the open, so the
        // table is never silently missing.
        try {
            TaskKillerLog.dbTag.info("Creating database '" + DATABASE_NAME + "' with version '" + DATABASE_VERSION + "'");
            TableUtils.createTable(connectionSource, IgnoredApp.class);
        } catch (SQLException e) {
            TaskKillerLog.dbTag.error(e, "Can't create database '" + DATABASE_NAME + "'");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // No table is altered. Existing schema and rows stay as they are across a version change.
        TaskKillerLog.dbTag.info("Upgrading database '" + DATABASE_NAME + "' with version '" + oldVersion + "' to version '" + newVersion + "'.");
    }
}
