package com.avast.android.batterysaver.core;

import android.content.Context;
import android.widget.Toast;

import com.avast.android.cleanercore.scanner.Scanner;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

/**
 * Takes care of updating local Folder DB with a new Folder DB from server;
 * <p/>
 * Once called, checks whether Folder Cleaner is allowed to update its local DB (according to settings).
 */
public class DirectoryDbUpdater {

    /**
     * 2097152 = 2 × 1024 × 1024, i.e. 2 MiB of free external storage needed before checking.
     */
    private final long MIN_FREE_BYTES = 2097152L;

    Context context;
    Scanner scanner;

    /**
     * timestamp of last update check
     */
    static private long lastUpdateCheckMillis = 0;
    /**
     * minimum interval between update checks in milliseconds
     */
    private final long MIN_INTERVAL_MILLIS = 10800000L;

    /**
     * Holds only the application context, so no Activity is kept alive by the updater.
     */
    public DirectoryDbUpdater(Context context, Scanner scanner) {
        this.context = context.getApplicationContext();
        this.scanner = scanner;
        eu.inmite.android.fw.ServiceLocator.setApplicationContext(this.context);
    }

    /**
     * check whether we need to download a new DB
     */
    public void updateDb() {
        // The check and download run in the background. The toast appears only when a file was
        // downloaded and the config flag is on.
        new BackgroundTask() {

            private boolean downloaded = false;

            @Override
            public void doWork() {
                Scanner scanner;
                if (isUpdateCheckRequired()) {
                    scanner = eu.inmite.android.fw.ServiceLocator.getService(Scanner.class);
                    try {
                        // The scanner cancelled after a download is looked up here, not taken from
                        // the field.
                        downloaded = downloadNewDb();
                        if (DebugLog.isLoggable()) {
                            DirectoryDb dirDb = eu.inmite.android.fw.ServiceLocator.getService(DirectoryDb.class);
                            DebugLog.debug("DirectoryDbUpdater - # of records after update in the folder db: " +
                                    dirDb.getNumberOfRecords());
                        }
                        if (downloaded) {
                            scanner.cancel();
                        }
                    } catch (IOException ioException) {
                        ScannerTracker.trackError("updateDB_IOException", ioException.toString() + ": " +
                                ioException.getMessage(), null);
                        DebugLog.warning("DirectoryDbUpdater.downloadNewDb() failed", ioException);
                    } catch (Exception e) {
                        ScannerTracker.trackError("updateDB_Exception", e.toString() + ": " +
                                e.getMessage(), null);
                        DebugLog.error("DirectoryDbUpdater.downloadNewDb() failed", e);
                    }
                }
            }

            @Override
            public void onPostExecute(Object result) {
                if (context.getResources().getBoolean(AppResources.Bools.config_notify_cleaner_db_update)) {
                    if (downloaded) {
                        Toast.makeText(
                                context,
                                AppResources.Strings.toast_database_updated,
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.runTask();
    }

    /**
     * Checks run in order: policy, free space, then interval. Only a check that passes stamps the
     * time, so a refused check does not delay the next one.
     */
    private boolean isUpdateCheckRequired() {
        boolean performUpdateCheck = true;
        UpdatePolicy updatePolicy = eu.inmite.android.fw.ServiceLocator.getService(UpdatePolicy.class);
        if (!updatePolicy.isAllowed()) {
            performUpdateCheck = false;
        } else {
            DeviceStorageManager deviceStorageManager = eu.inmite.android.fw.ServiceLocator.getService(DeviceStorageManager.class);
            long freeBytes = deviceStorageManager.getExternalAvailableBytes();
            if (freeBytes < MIN_FREE_BYTES) {
                DebugLog.debug("DirectoryDbUpdater.isUpdateCheckRequired() - not enough free space on device for update (" +
                        ByteFormat.format(freeBytes) + ")");
                performUpdateCheck = false;
            }
        }

        if (performUpdateCheck) {
            // 10800000 ms is 3 hours. lastUpdateCheckMillis is static, so all instances share the
            // interval, and it starts over in a new process.
            if (System.currentTimeMillis() - lastUpdateCheckMillis < MIN_INTERVAL_MILLIS) {
                DebugLog.debug("DirectoryDbUpdater.isUpdateCheckRequired() - less than minimum interval to check");
                performUpdateCheck = false;
            }
        }

        if (performUpdateCheck){
            // Stamped before downloading, so a failed download still waits the full interval
            // before the next attempt.
            lastUpdateCheckMillis = System.currentTimeMillis();
        }

        return performUpdateCheck;
    }

    /**
     * Conditional request: the local modification time is sent as If-Modified-Since. An unchanged
     * file returns 304, which isSuccessful rejects.
     */
    private boolean downloadNewDb() throws IOException {
        // if DB exists, we check time of modification
        OkHttpClient httpClient = new OkHttpClient();
        DirectoryDb dirDb = eu.inmite.android.fw.ServiceLocator.getService(DirectoryDb.class);
        long localLastMod = dirDb.getLastModification();
        String localLastModString = HttpDate.format(new Date(localLastMod));

        String placeholdersUrl = context.getString(AppResources.Strings.config_folder_db_url);
        Request request = new Request.Builder()
                .url(placeholdersUrl)
                .addHeader("If-Modified-Since", localLastModString)
                .addHeader("Cache-Control", "no-cache")
                .build();

        DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - local DB date: - " + localLastModString);

        Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));

        String serverModificationTimeStr = response.header("Last-Modified", null);
        DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - responseCode: " + response.code() +
                " (" + serverModificationTimeStr + ")");

        boolean downloadSuccessful = false;
        // A 2xx response without Last-Modified is ignored, because that time becomes the new
        // file's stamp and the next If-Modified-Since.
        if (response.isSuccessful()) {
            // check server modification date
            if (serverModificationTimeStr != null) {
                ScannerTracker.trackCore("updateDB_downloaded", null, null);
                DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - download size: " + response.body().contentLength());
                downloadSuccessful = true;
                // download the file
                File downloadFile = getDownloadFile();
                // Clears any zip left over from an earlier attempt.
                downloadFile.delete();
                StreamUtils.copy(response.body().byteStream(), downloadFile);

                // the file was downloaded here, now we have to unpack it and replace existing
                Date serverModificationTime = HttpDate.parse(serverModificationTimeStr);
                replaceDb(serverModificationTime.getTime());
            }
        }
        return downloadSuccessful;
    }

    /**
     * Only the first zip entry is read, and it becomes directory.db stamped with the server time.
     * Failures are tracked and swallowed, and the zip is deleted in every case.
     */
    private void replaceDb(long serverModificationTime) {
        ZipFile zipFile = null;
        InputStream inputStream = null;
        try {
            zipFile = new ZipFile(getDownloadFile());
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            // An archive with no entries throws here and ends in the catch below.
            final ZipEntry zipEntry = entries.nextElement();
            inputStream = zipFile.getInputStream(zipEntry);
            DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - unpacked item time: " +
                    HttpDate.format(new Date(zipEntry.getTime())));
            // we basically call here the replaceDb method on the DirectoryDB object
            DirectoryDb db = eu.inmite.android.fw.ServiceLocator.getService(DirectoryDb.class);
            db.replaceDb(inputStream, serverModificationTime);

            ScannerTracker.trackCore("updateDB_finished", null, null);
        } catch (final Exception e) {
            ScannerTracker.trackError("updateDB_replaceFailed", e.getMessage(), null);
            DebugLog.error("DirectoryDbUpdater.replaceDB() failed", e);
        } finally {
            try {
                IoUtils.close(inputStream);
                if (zipFile != null) {
                    zipFile.close();
                }
                getDownloadFile().delete();
            } catch (Exception e) {
                DebugLog.warning("DirectoryDbUpdater.replaceDB() clean up failed", e);
            }
        }
    }

    private File getDownloadFile() {
        return FileFactories.create(getDirectoryDbFile().getPath() + ".zip");
    }

    /**
     * The zip path is derived from this, so the download lands beside the database as
     * directory.db.zip.
     */
    private File getDirectoryDbFile() {
        return context.getDatabasePath("directory.db");
    }
}
