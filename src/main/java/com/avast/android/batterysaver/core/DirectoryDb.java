package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.SystemClock;

import com.avast.android.cleanercore.exception.DbOpenException;
import com.avast.android.cleanercore.internal.directorydb.model.AloneDir;
import com.avast.android.cleanercore.internal.directorydb.model.AppLeftOver;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import eu.inmite.android.fw.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;

/**
 * Lookup access to directory.db. The helper is opened lazily and dropped by replaceDb, so each DAO
 * getter must recreate it when it is null.
 */
public class DirectoryDb implements StorageProvider {

    /* total time spent in directory lookups, in milliseconds */
    public static long totalQueryTime = 0;

    private Context context;
    private DirectoryDbOpenHelper dbHelper = null;

    public DirectoryDb(Context context) {
        this.context = context;
    }

    /**
     * A count query proves the database usable before the DAO is returned. Each failure goes
     * through recoverFromError, and the loop repeats only while a backup was restored. Restoring
     * moves the backup into place, so a second failure finds no backup, copies from assets and
     * ends the loop without another test.
     */
    private synchronized Dao<AppLeftOver, Integer> getAppLeftOverDao() throws DbOpenException {
        if (dbHelper == null) {
            dbHelper = new DirectoryDbOpenHelper(context);
            DebugLog.debug("DirectoryDb.getAppLeftOverDao() - init DirectoryDbOpenHelper");
        }
        boolean retry;
        do {
            retry = false;
            try {
                // run a test query; on failure try to recover the database and retry
                dbHelper.getDao(AppLeftOver.class).queryBuilder().countOf();
            } catch (Exception e) {
                retry = recoverFromError(e);
            }
        } while (retry);

        try {
            // return proper instance
            return dbHelper.getDao(AppLeftOver.class);
        } catch (SQLException e) {
            throw new DbOpenException(e);
        }
    }

    /**
     * Returns true only when the backup was restored and the test query should run again. A
     * writable-database error stops being reported once the settings flag is set.
     */
    private boolean recoverFromError(Exception e) throws DbOpenException {
        boolean retry = false;
        ScannerSettings settings = eu.inmite.android.fw.ServiceLocator.getService(ScannerSettings.class);
        boolean isWritableDbError = false;
        try {
            isWritableDbError = e.getMessage().indexOf("Getting a writable database") > -1;
            // the writable database error is tracked only until it is marked as tracked in settings
            if (!settings.isWritableErrorTracked() || !isWritableDbError) {
                ScannerTracker.trackError("recreateDBFromAssets", e.toString() + ": "
                        + (isWritableDbError ? "Getting a writable database failed" : e.getMessage()), null);
                long freeBytes = eu.inmite.android.fw.ServiceLocator.getService(DeviceStorageManager.class).getInternalAvailableBytes();
                ScannerTracker.trackError("recreateDBPath", dbHelper.getDbFile().getPath() +
                        " (" + dbHelper.getDbFile().exists() + ")", freeBytes);
                DebugLog.error("DirectoryDb - DB is corrupted, try to recreate it from backup or assets", e);

                if (isWritableDbError) {
                    ScannerTracker.trackError("rootedPhone", RootDetector.isRooted(context).isRooted ? "rooted" : "normal", null);
                }
            }

            // recreate db from backup (or assets) and retry
            dbHelper.close();
            retry = dbHelper.restoreDb();
            ScannerTracker.trackError("recreateDBType", retry ? "backup" : "assets", null);
            // The old helper was closed above. A fresh one opens the restored or copied file, and
            // its constructor may copy from assets again.
            dbHelper = new DirectoryDbOpenHelper(context);

            // The flag is set only when a writable error ended in an assets copy, so a backup
            // restore still reports a repeat failure.
            if (!settings.isWritableErrorTracked() && !retry && isWritableDbError) {
                settings.setWritableErrorTracked();
            }
        } catch (IOException ioe) {
            if (!settings.isWritableErrorTracked() || !isWritableDbError) {
                ScannerTracker.trackError("recreateDBFromAssets2", ioe.toString() + ": " + ioe.getMessage(), null);
                if (!retry && isWritableDbError) {
                    settings.setWritableErrorTracked();
                }
            }
            // Surfaces as an open failure to callers of the DAO getters.
            throw new DbOpenException(ioe);
        } catch (Exception ex) {
            // Other failures keep whatever retry value was already reached, so a restore that
            // succeeded before the failure still causes a retry.
            DebugLog.error("DirectoryDb.getAppLeftOverDao() - error handling failed", ex);
        }

        return retry;
    }

    /**
     * Unlike the leftover DAO, no test query or recovery runs here.
     */
    private synchronized Dao<AloneDir, Integer> getAloneDirsDao() throws DbOpenException, SQLException {
        if (dbHelper == null) {
            dbHelper = new DirectoryDbOpenHelper(context);
            DebugLog.debug("DirectoryDb.getAloneDirsDao() - init DirectoryDbOpenHelper");
        }
        return dbHelper.getDao(AloneDir.class);
    }

    /**
     * Synchronized with the DAO getters, so neither can recreate the helper during the swap.
     * Afterwards dbHelper is null and the next getter opens a helper on the new file. An interrupt
     * only cuts the 400 ms wait short.
     */
    public synchronized void replaceDb(InputStream inputStream, long lastUpdated) throws IOException {
        /* wait briefly and then close db */
        try {
            Thread.sleep(400);
        } catch (InterruptedException ie) {
        }
        if (dbHelper == null) {
            try {
                dbHelper = new DirectoryDbOpenHelper(context);
            } catch (DbOpenException e) {
                throw new IOException(e);
            }
        }
        dbHelper.close();
        // copy new folder db from stream
        dbHelper.copyDbFromStream(inputStream, lastUpdated);
        // reset folder db connection
        dbHelper = null;
    }

    /**
     * Finds app leftovers whose stored package name pattern matches the given package name.
     *
     * @param pkgName Package name
     * @throws DbOpenException exception thrown when a database cannot be opened
     */
    public List<AppLeftOver> findByPackageName(String pkgName) throws DbOpenException {
        // The elapsed time is added even when the query fails, but not when opening the DAO
        // throws.
        long queryStart = SystemClock.elapsedRealtime();
        Dao<AppLeftOver, Integer> dao = getAppLeftOverDao();
        List<AppLeftOver> appLeftOvers = null;
        // A stored pattern such as app.% matches the name app.free. The name is passed as a bound
        // argument, not as part of the SQL text. On SQLException the result stays null.
        try {
            // NOTE: the stored packageName values are LIKE patterns matched against the given name
            appLeftOvers = dao.queryBuilder().where()
                    .raw("? like packageName",
                            new SelectArg("packageName", pkgName)).query();
        } catch (SQLException sqle) {
            DebugLog.error("DirectoryDb error " + sqle.getMessage(), sqle);
        }
        totalQueryTime += SystemClock.elapsedRealtime() - queryStart;
        return appLeftOvers;
    }

    /**
     * This method checks whether the directory which was found on the sdcard is in the database
     *
     * @param dirName Directory to search for
     * @return List of results or null on a database error
     * @throws DbOpenException exception thrown when a database cannot be opened
     */
    public List<AppLeftOver> findByResidualDir(String dirName) throws DbOpenException {
        // The elapsed time is added even when the query fails, but not when opening the DAO
        // throws.
        long queryStart = SystemClock.elapsedRealtime();
        Dao<AppLeftOver, Integer> dao = getAppLeftOverDao();
        List<AppLeftOver> appLeftOvers = null;
        // we dont want to match strings starting with '/'
        if (dirName.startsWith("/")) {
            // Example: /foo/bar/ becomes foo/bar. Only one slash is removed at each end.
            dirName = dirName.substring(1);
        }
        // database folders also don't end with '/'
        if (dirName.endsWith("/")) {
            dirName = dirName.substring(0, dirName.length() - 1);
        }
        try {
            // Exact equality, so case and inner slashes must match the stored residualDir.
            appLeftOvers = dao.queryBuilder().where().eq("residualDir",
                            new SelectArg(dirName)).query();
        } catch (SQLException sqle) {
            DebugLog.error("DirectoryDb error " + sqle.getMessage(), sqle);
        }
        totalQueryTime += SystemClock.elapsedRealtime() - queryStart;
        return appLeftOvers;
    }

    /**
     * Query errors are rethrown wrapped, while a DbOpenException from opening passes through
     * unchanged.
     */
    public List<AloneDir> getAllNonAppRelatedDirs() throws DbOpenException, SQLException {
        try {
            Dao<AloneDir, Integer> dao = getAloneDirsDao();
            return dao.queryForAll();
        } catch (SQLException sqle) {
            DebugLog.error("DirectoryDb.getAllNonAppRelatedDirs() error " + sqle.getMessage(), sqle);
            throw new SQLException("Database error", sqle);
        }
    }

    /**
     * -1 covers every failure, including a failure to open, so 0 means an open but empty table.
     */
    public long getNumberOfRecords() {
        try {
            Dao<AppLeftOver, Integer> dao = getAppLeftOverDao();
            return dao.queryBuilder().countOf();
        } catch (Exception e) {
            DebugLog.error("DirectoryDb.getNumberOfRecords() error " + e.getMessage(), e);
        }
        // return a negative number indicating a problem instead of throwing an exception
        return -1;
    }

    /**
     * Before any getter has created the helper, and after replaceDb, this returns the fixed
     * fallback time instead of reading the .inf file.
     */
    public long getLastModification() {
        if (dbHelper == null) {
            return 1479690055995L;
        }
        return dbHelper.getLastModification();
    }
}
