package com.avast.android.batterysaver.core;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Keeps each saved payload as its own file in a per-queue subdirectory of the private
 * "BurgerMessages" app directory. Subclasses set the capacity that triggers trimming.
 */
public abstract class PersistedQueue {
    protected final String queueName;

    /**
     * Volatile so that unsynchronized reads see the last write. It is null until a save succeeds
     * and becomes null again after clear.
     */
    protected volatile String latestFileName;

    protected PersistedQueue(String queueName) {
        this.queueName = queueName;
    }

    protected synchronized boolean save(Context context, byte[] bytes){
        boolean success = false;
        // Trimming runs before the write, so the file about to be written is never among those
        // deleted.
        trimQueue(context);

        // A millisecond timestamp followed by a random UUID, so two saves in the same millisecond
        // still get distinct names.
        String fileName = String.valueOf(System.currentTimeMillis()) + UUID.randomUUID().toString();
        try {
            success = writeFile(context, bytes, fileName);
            if (success) {
                // Only a successful write moves this pointer, so after a failed save, appends
                // still go to the previous file.
                latestFileName = fileName;
            }
        } catch (FileNotFoundException e) {
            Loggers.burgerLogger.error(e, "Unable to locate file for persisting of " + queueName);
        } catch (IOException e) {
            Loggers.burgerLogger.error(e, "Unable to save " + queueName);
        }
        return success;
    }

    protected synchronized boolean writeFile(Context context, byte[] bytes, String fileName) throws IOException {
        File dir = getDirectory(context);
        // getDirectory only logs when it cannot create the directory, so the failure is reported
        // here as false.
        if (!dir.isDirectory()) {
            return false;
        }

        // RecordQueue passes an existing name here to rewrite the latest record in place.
        File file = new File(dir, fileName);
        FileIo.writeBytes(file, bytes);
        return true;
    }

    protected synchronized ArrayList<byte[]> loadAll(Context context){
        ArrayList<byte[]> messages = new ArrayList<byte[]>();
        // listFiles returns null when the directory is missing or unreadable; that case yields an
        // empty list.
        File files[] = getDirectory(context).listFiles();
        if (files == null) {
            return messages;
        }

        for (File file : files) {
            try {
                byte[] bytes = FileIo.readBytes(file);
                // Empty files are skipped, and a file that fails to read is logged and skipped so
                // the remaining files still load.
                if (bytes.length != 0) {
                    messages.add(bytes);
                }
            } catch (FileNotFoundException e) {
                Loggers.burgerLogger.error(e, "Unable to locate persisted " + queueName);
            } catch (IOException e) {
                Loggers.burgerLogger.error(e, "Unable to load persisted " + queueName);
            }
        }
        return messages;
    }

    protected synchronized byte[] loadLatest(Context context) throws IOException {
        if (latestFileName == null) return null;

        File file = new File(getDirectory(context), latestFileName);
        return FileIo.readBytes(file);
    }

    protected synchronized void clear(Context context) {
        // Cleared before deleting so that no later append targets a removed file.
        latestFileName = null;
        File files[] = getDirectory(context).listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (!file.delete()) {
                Loggers.burgerLogger.error("Failed to delete file " + file.getAbsolutePath());
            }
        }
    }

    protected File getDirectory(Context context) {
        File baseDir = context.getDir("BurgerMessages", Context.MODE_PRIVATE);

        File dir = new File(baseDir, queueName);
        if (!dir.exists() && !dir.mkdir()) {
            Loggers.burgerLogger.warning("Unable to create directory for Burger " + dir.getAbsolutePath());
        }
        if (!dir.isDirectory()) {
            Loggers.burgerLogger.warning("Invalid directory specified for persistence.");
        }
        return dir;
    }

    // When the queue is full, half of the stored files are deleted.
    private void trimQueue(Context context) {
        File files[] = getDirectory(context).listFiles();
        if (files == null) {
            return;
        }

        int capacity = getCapacity();
        // When full, half the listed files are deleted, e.g. capacity 500 with 500 files removes
        // 250. Which half depends on listFiles order, which java.io does not specify.
        if (files.length >= capacity) {
            Loggers.burgerLogger.warning("Queue full, discarding records");
            int discardCount = files.length / 2;
            for (int i = 0; i < discardCount; i++) {
                if (!files[i].delete()) {
                    Loggers.burgerLogger.error("Failed to delete old file " + files[i].getAbsolutePath());
                }
            }
        }
    }

    protected abstract int getCapacity();

}
