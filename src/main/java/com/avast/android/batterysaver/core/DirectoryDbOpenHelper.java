package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.cleanercore.exception.DbOpenException;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * directory.db is shipped prebuilt, not built by onCreate. onCreate and onUpgrade only set
 * needsCopy, and the constructor then replaces the file from assets.
 */
public class DirectoryDbOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "directory.db";
    /**
     * Raising this makes the constructor's readable open run onUpgrade, which marks the file for
     * replacement from assets.
     */
    private static final int DATABASE_VERSION = 2300;

    private final Context context;
    private boolean needsCopy = false;

    public DirectoryDbOpenHelper(Context context) throws DbOpenException {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        DebugLog.debug("DirectoryDbOpenHelper() - version: " + DATABASE_VERSION);
        this.context = context;
        try {
            // force DB version update
            if (this.context.getDatabasePath(DirectoryDbOpenHelper.DATABASE_NAME).exists()) {
                SQLiteDatabase db = this.getReadableDatabase();
                if (db != null) {
                    db.close();
                }
            }

            if (shouldCopyDbFromAssets()) {
                copyDbFromAssets();
            }
        } catch (Exception e) {
            // Any failure here, including a failed asset copy, aborts construction.
            throw new DbOpenException(e);
        }
    }

    /**
     * Moves the current db to be backup and copies a new one from the stream.
     *
     * @param inputStream Stream to the new db
     * @param lastUpdated Latest update time
     * @throws IOException If something goes wrong
     */
    public void copyDbFromStream(InputStream inputStream, long lastUpdated) throws IOException {
        DebugLog.debug("DirectoryDbOpenHelper.copyDbFromStream(" + lastUpdated + ")");
        try {
            // An existing file becomes directory.db.bak and is stamped with the stored
            // modification time, which restoreDb later reads back.
            File directoryDb = context.getDatabasePath(DATABASE_NAME);
            if (directoryDb.exists()) {
                // in case there is some problem, use backup of old
                File directoryDbBak = context.getDatabasePath(DATABASE_NAME + ".bak");
                boolean useOld = directoryDb.renameTo(directoryDbBak);
                directoryDbBak.setLastModified(getLastModification());
                DebugLog.debug("DirectoryDbOpenHelper.copyDbFromStream - rename current db: " + useOld);
            }

            // create the parent folder of db if it doesn't exist
            if (!directoryDb.getParentFile().exists()) {
                directoryDb.getParentFile().mkdir();
            }
            long copySize = StreamUtils.copy(inputStream, directoryDb);
            // owner-only read and write
            directoryDb.setReadable(true, true);
            directoryDb.setWritable(true, true);
            DebugLog.debug("DirectoryDbOpenHelper.copyDbFromStream - new db copied size: " + copySize);
            // Written only after the copy completes. If copying throws, the .inf file keeps its
            // old value.
            setLastModification(lastUpdated);
        } finally {
            // The stream is closed in every case, so callers hand over its ownership.
            IoUtils.close(inputStream);
        }
    }

    public void copyDbFromAssets() throws IOException {
        DebugLog.debug("DirectoryDbOpenHelper.copyDbFromAssets()");
        InputStream is = context.getAssets().open(DATABASE_NAME);
        // Asset copies are stamped with the same fixed timestamp that getLastModification falls
        // back to.
        copyDbFromStream(is, 1479690055995L);
    }

    /**
     * Deletes the current file, then returns true when the .bak file was moved back and false when
     * the assets copy was used instead.
     */
    public boolean restoreDb() throws IOException {
        DebugLog.debug("DirectoryDbOpenHelper.restoreDb()");
        File directoryDb = context.getDatabasePath(DATABASE_NAME);
        File directoryBdBak = context.getDatabasePath(DATABASE_NAME + ".bak");
        directoryDb.delete();
        boolean useBackup = directoryBdBak.exists();
        if (useBackup) {
            /* we are restoring from backup,
             * lets set last modification time from backup db */
            setLastModification(directoryBdBak.lastModified());
            // The backup's file time was set from the .inf value when the backup was made, so the
            // older version's time is carried back.
            boolean renamed = directoryBdBak.renameTo(directoryDb);
            directoryBdBak.setReadable(true, true);
            directoryBdBak.setWritable(true, true);
            DebugLog.debug("DirectoryDbOpenHelper.restoreDb() - use backup: " + renamed);
        } else {
            copyDbFromAssets();
        }
        return useBackup;
    }

    /**
     * Copy when the asset exists and either no file is present, or onCreate/onUpgrade ran and the
     * stored time is older than the build timestamp. Without the asset nothing is copied.
     */
    private boolean shouldCopyDbFromAssets() throws IOException {
        DebugLog.debug("DirectoryDbOpenHelper.shouldCopyDbFromAssets(): updateDbRequired=" + needsCopy +
                ", build timestamp:" + 1479690055995L);
        File directoryDb = context.getDatabasePath(DATABASE_NAME);
        return assetExists() && (!directoryDb.exists() ||
                needsCopy && getLastModification() < 1479690055995L);
    }

    private boolean assetExists() throws IOException {
        AssetManager assetManager = context.getAssets();
        String[] files = assetManager.list("");
        return Arrays.asList(files).contains(DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        DebugLog.debug("DirectoryDbOpenHelper.onCreate()");
        // Only a flag. The constructor does the actual copy.
        needsCopy = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        DebugLog.debug("DirectoryDbOpenHelper.onUpgrade(" + oldVersion + "," + newVersion + ")");
        needsCopy = true;
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // downgrades are only logged
        DebugLog.debug("DirectoryDbOpenHelper.onDowngrade(" + oldVersion + "," + newVersion + ")");
    }

    /**
     * Stored as decimal text in directory.db.inf. A failed write is swallowed and leaves the
     * previous value.
     */
    public void setLastModification(long time) {
        try {
            FileIo.writeText(context.getDatabasePath(DATABASE_NAME + ".inf"), Long.toString(time));
        } catch (IOException e) {
            DebugLog.warning("DirectoryDbOpenHelper.setLastModification() failed", e);
        }
    }

    /**
     * Falls back to the build timestamp when the file is missing, unreadable or not a number, or
     * when it holds zero or a negative value.
     */
    public long getLastModification() {
        long result;
        try {
            File f = context.getDatabasePath(DATABASE_NAME + ".inf");
            if (f.exists()) {
                result = Long.parseLong(FileIo.readText(f, null));
                if (result > 0) {
                    return result;
                }
            }
        } catch (IOException | NumberFormatException e) {
            DebugLog.error("DirectoryDbOpenHelper.getLastModification() failed", e);
        }
        return 1479690055995L;
    }

    public File getDbFile() {
        return context.getDatabasePath(getDatabaseName());
    }
}
