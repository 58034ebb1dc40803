package com.avast.android.batterysaver.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.IgnoredApp;
import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BatterySaverDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static String databaseName = "batterysaver.db";

    /**
     * Raise this with every schema change and add the matching step to onUpgrade. onCreate must
     * build the same tables this version describes.
     */
    private static final int DATABASE_VERSION = 4;

    @Inject
    public BatterySaverDatabaseHelper(Context context) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * Fresh installs get all five tables at the current schema directly, so no upgrade step runs
     * for them. A failure is rethrown so the database open fails instead of carrying a partial
     * schema.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Alfs.database.debug("Creating database '" + databaseName + "' with version '" + DATABASE_VERSION + "'");
            TableUtils.createTable(connectionSource, AppInfo.class);
            TableUtils.createTable(connectionSource, CpuMeasurement.class);
            TableUtils.createTable(connectionSource, RadioMeasurement.class);
            TableUtils.createTable(connectionSource, IgnoredApp.class);
            TableUtils.createTable(connectionSource, InstalledAvastApp.class);
        } catch (SQLException e) {
            Alfs.database.error(e, "Can't create database '" + databaseName + "'");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Alfs.database.debug("Upgrading database '" + databaseName + "' with version '" + oldVersion + "' to version '" + newVersion + "'.");

        // Steps run in sequence from oldVersion. A version 1 database passes through all three
        // steps: first the foreground columns, then IgnoredApp, then InstalledAvastApp. An old
        // version outside 1 to 3 runs no step, and newVersion is never consulted.
        int version = oldVersion;

        if (version == 1) {
            addForegroundTimeColumns(database, connectionSource, version, newVersion);
            version++;
        }

        if (version == 2) {
            createIgnoredAppTable(database, connectionSource, version, newVersion);
            version++;
        }

        if (version == 3) {
            createInstalledAvastAppTable(database, connectionSource, version, newVersion);
            version++;
        }
    }

    /**
     * Adds two INTEGER columns to the RadioMeasurement table, whose name comes from the ORMLite
     * table config. Existing rows read NULL in them.
     */
    private void addForegroundTimeColumns(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        String tableName = DatabaseTableConfig.extractTableName(RadioMeasurement.class);
        String addColumnSql = "ALTER TABLE `" + tableName + "` ADD COLUMN %s INTEGER;";
        
        try {
            database.execSQL(String.format(addColumnSql, "mobile_foreground_time"));
            database.execSQL(String.format(addColumnSql, "wifi_foreground_time"));
        } catch (android.database.SQLException e) {
            throw new RuntimeException("Can't alter table '" + tableName + "' with foreground consumption columns.", e);
        }
    }

    private void createIgnoredAppTable(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTable(connectionSource, IgnoredApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'IgnoredApp'.", e);
        }
    }

    private void createInstalledAvastAppTable(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTable(connectionSource, InstalledAvastApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'InstalledAvastApp'.", e);
        }
    }
}
