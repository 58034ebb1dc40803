/*
 * Stores opaque byte payloads as one file each, in a subfolder named by the subclass inside the
 * app-private BurgerMessages directory. saveBytes trims the folder and then writes a new file,
 * loadAllBytes reads every file back, and deleteAll empties the folder. These three methods are
 * synchronized on the instance, so each subclass singleton serializes its own reads and writes,
 * while different subclasses use separate folders.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.android.burger.Burger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class BasePersistedManager {

    /**
     * Subfolder name under BurgerMessages. It is fixed per subclass, which keeps events and
     * records apart.
     */
    protected final String folderName;

    protected BasePersistedManager(String folder) {
        this.folderName = folder;
    }

    protected synchronized boolean saveBytes(Context context, byte[] payload) {
        trimOldFiles(context);
        long timeStamp = System.currentTimeMillis();
        UUID uuid = UUID.randomUUID();
        // Timestamp digits followed by a random UUID, so two saves in the same millisecond still
        // get distinct names.
        String filename = String.valueOf(timeStamp) + uuid.toString();

        File directory = getDirectory(context);

        boolean stored = false;
        // If the folder could not be created, the payload is dropped and false is returned.
        if (directory.isDirectory()) {

            File newFile = new File(directory, filename);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(newFile);
                fos.write(payload);
                fos.close();
                stored = true;

            } catch (FileNotFoundException e) {
                Burger.LOGGER.error("saveRecord", e);

            } catch (IOException e) {
                Burger.LOGGER.error("saveRecord", e);

            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Burger.LOGGER.error("saveRecord", e);
                    }
                }
            }
        }

        return stored;
    }

    protected synchronized ArrayList<byte[]> loadAllBytes(Context context) {

        ArrayList<byte[]> mBytesPayloadList = new ArrayList<>();

        FileInputStream fins = null;

        // listFiles gives null when the folder cannot be listed, which yields an empty list.
        File[] files = getDirectory(context).listFiles();

        if (files != null) {
            for (File file : files) {
                byte[] fileBytes = new byte[(int) file.length()];
                try {
                    fins = new FileInputStream(file);
                    fins.read(fileBytes);
                    // A file is added only when opening and reading it raised no exception.
                    // Failures are logged and skipped.
                    mBytesPayloadList.add(fileBytes);
                } catch (FileNotFoundException e) {
                    Burger.LOGGER.error(e.getMessage());
                } catch (IOException e) {
                    Burger.LOGGER.error(e.getMessage());
                } finally {
                    if (fins != null) {
                        try {
                            fins.close();
                        } catch (IOException e) {
                            Burger.LOGGER.error(e.getMessage());
                        }
                    }
                }
            }
        }

        return mBytesPayloadList;
    }

    protected synchronized void deleteAll(Context context) {
        File[] recordFiles = getDirectory(context).listFiles();
        if (recordFiles != null) {
            for (File record : recordFiles) {
                // A file that cannot be deleted is logged and left in place, and the rest are
                // still tried.
                if (!record.delete()) {
                    Burger.LOGGER.error("Failed to delete file " + record.getAbsolutePath());
                }
            }
        }
    }

    protected File getDirectory(Context context) {
        File directory;

        // getDir creates the BurgerMessages parent if needed, so one mkdir for the subfolder is
        // enough.
        directory = context.getDir("BurgerMessages", Context.MODE_PRIVATE);

        directory = new File(directory, folderName);

        if (!directory.exists()) {
            directory.mkdir();
        }

        // if still doesn't exists then something is wrong
        if (!directory.isDirectory()) {
            Burger.LOGGER.warn("Invalid directory specified for persistence.");
        }
        return directory;
    }

    /**
     * Cleans up the directory when the number of stored files reaches the configured limit.
     */
    private void trimOldFiles(Context context) {
        File[] recordFiles = getDirectory(context).listFiles();

        if (recordFiles != null) {
            int numberOfFiles = recordFiles.length;

            // Falls back to 500 files when Burger has no config.
            int filesLimit = Burger.getConfig() == null ? 500 : Burger.getConfig().getStorageFilesLimit();

            // Example: with a limit of 500 and 500 files present, 250 files from the start of the
            // listing are deleted before the new one is written, leaving 251.
            if (numberOfFiles >= filesLimit) {
                // delete half of the records
                int filesToDeleteCount = numberOfFiles / 2;

                for (int fileIndex = 0; fileIndex < filesToDeleteCount; fileIndex++) {
                    File oldFile = recordFiles[fileIndex];
                    if (!oldFile.delete()) {
                        Burger.LOGGER.error("Failed to delete old file " + oldFile.getAbsolutePath());
                    }
                }
            }
        }
    }

}
