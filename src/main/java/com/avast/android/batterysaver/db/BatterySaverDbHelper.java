package com.avast.android.batterysaver.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.batterysaver.ignored.IgnoredApp;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.avast.android.batterysaver.stats.model.Stat;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BatterySaverDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes SQLite call onUpgrade on existing databases; onCreate and the upgrade
     * chain must both end at this version.
     */
    public static final int VERSION = 11;

    @Inject
    public BatterySaverDbHelper(Context context) {
        super(context, "batterysaver.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Runs only for a new database and builds every table at VERSION directly, so no upgrade
        // step follows.
        try {
            LogTags.DATABASE.warning("Creating database 'batterysaver.db' with version '" + VERSION + "'");
            TableUtils.createTable(connectionSource, AppInfo.class);
            TableUtils.createTable(connectionSource, CpuMeasurement.class);
            TableUtils.createTable(connectionSource, RadioMeasurement.class);
            TableUtils.createTable(connectionSource, Stat.class);
            TableUtils.createTable(connectionSource, IgnoredApp.class);
            TableUtils.createTable(connectionSource, RunningAppsMeasurement.class);
            TableUtils.createTable(connectionSource, ConsumptionMeasuringChange.class);
            TableUtils.createTable(connectionSource, InstalledAvastApp.class);
        } catch (SQLException e) {
            LogTags.DATABASE.error("Can't create database 'batterysaver.db'", e);
            // Rethrown unchecked because this override cannot throw SQLException; opening the
            // database then fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogTags.DATABASE.warning("Upgrading database 'batterysaver.db' with version '" + oldVersion + "' to version '" + newVersion + "'.");
        /*When you add new version:
          1. increase VERSION
          2. call apropriate method as follows: */
        if (oldVersion == 1) {
            // Only a database at version 1 gets the two foreground columns; it then jumps to 5
            // like versions 2 to 4.
            addForegroundTimeColumns(sqLiteDatabase, connectionSource, oldVersion, newVersion);
        }
        // Versions below 5 continue with creating the Stat table
        if (oldVersion < 5) {
            oldVersion = 5;
        }
        // Steps run in order and each bumps oldVersion so the next check matches. From 7 this
        // creates IgnoredApp, RunningAppsMeasurement and ConsumptionMeasuringChange.
        if (oldVersion == 5) {
            createStatTable(sqLiteDatabase, connectionSource, oldVersion, newVersion);
            oldVersion++;
        }
        if (oldVersion == 6) {
            // Starting from 5, the step above already made Stat, so this finds it present and does
            // nothing.
            createStatTableIfNotExists(sqLiteDatabase, connectionSource, oldVersion, newVersion);
            oldVersion++;
        }
        if (oldVersion == 7) {
            createIgnoredAppTable(sqLiteDatabase, connectionSource, oldVersion, newVersion);
            oldVersion++;
        }
        if (oldVersion == 8) {
            createRunningAppsMeasurementTable(sqLiteDatabase, connectionSource, oldVersion, newVersion);
            oldVersion++;
        }
        if (oldVersion == 9) {
            createConsumptionMeasuringChangeTable(sqLiteDatabase, connectionSource, oldVersion, newVersion);
            oldVersion++;
        }
        if (oldVersion == 10) {
            // The promoted apps once installed, which the cross-promotion remembers (a G2 database
            // may have the table already).
            try {
                TableUtils.createTableIfNotExists(connectionSource, InstalledAvastApp.class);
            } catch (SQLException e) {
                throw new RuntimeException("Can't create table 'InstalledAvastApp'.", e);
            }
        }
    }

    private void addForegroundTimeColumns(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        String tableName = DatabaseTableConfig.extractTableName(RadioMeasurement.class);

        // Backticks quote the table name. The new INTEGER columns allow NULL, so existing rows
        // read NULL.
        String sql = "ALTER TABLE `" + tableName + "` ADD COLUMN %s INTEGER;";
        try {
            sqLiteDatabase.execSQL(String.format(sql, "mobile_foreground_time"));
            sqLiteDatabase.execSQL(String.format(sql, "wifi_foreground_time"));
        } catch (android.database.SQLException e) {
            throw new RuntimeException("Can't alter table '" + tableName + "' with foreground consumption columns.", e);
        }
    }

    private void createStatTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Plain createTable fails if Stat already exists, aborting the upgrade.
            TableUtils.createTable(connectionSource, Stat.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'Stat'.", e);
        }
    }

    private void createStatTableIfNotExists(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Stat.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'Stat'.", e);
        }
    }

    private void createIgnoredAppTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // IfNotExists makes this step harmless when the table is already there.
            TableUtils.createTableIfNotExists(connectionSource, IgnoredApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'IgnoredApp'.", e);
        }
    }

    private void createRunningAppsMeasurementTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, RunningAppsMeasurement.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'RunningAppsMeasurement'.", e);
        }
    }

    private void createConsumptionMeasuringChangeTable(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, ConsumptionMeasuringChange.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create table 'ConsumptionMeasuringChange'.", e);
        }
    }
}
