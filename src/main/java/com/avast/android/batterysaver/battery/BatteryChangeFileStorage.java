package com.avast.android.batterysaver.battery;

import com.avast.android.batterysaver.core.ProfileProtos.TimeWindow;
import com.avast.android.batterysaver.logging.LogTags;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Stores the records as length-delimited TimeWindow messages in battery_changes.bin. Reads and
 * writes on one instance are serialized by the synchronized helpers.
 */
public class BatteryChangeFileStorage implements BatteryChangeStorage {

    private File storageDir;
    private File storageFile;

    @Inject
    public BatteryChangeFileStorage(@Named("battery_change_file_storage_files_dir") File storageDir) {
        this.storageDir = storageDir;
        this.storageFile = new File(this.storageDir, "battery_changes.bin");
    }

    @Override
    public List<TimeWindow> getBatteryChanges() throws BatteryChangeStorageException {
        // An empty file is created first, so a fresh install reads as an empty list instead of
        // failing to open.
        ensureStorageFile();
        return readBatteryChanges();
    }

    @Override
    public void addBatteryChange(TimeWindow batteryChange) throws BatteryChangeStorageException {
        ensureStorageFile();
        appendBatteryChange(batteryChange);
    }

    @Override
    public void saveBatteryChanges(List<TimeWindow> batteryChanges) throws BatteryChangeStorageException {
        ensureStorageFile();
        writeBatteryChanges(batteryChanges);
    }

    private synchronized List<TimeWindow> readBatteryChanges() throws BatteryChangeStorageException {
        FileInputStream fis = openInputStream();
        if (fis != null) {
            List<TimeWindow> ret = new ArrayList<>();

            long start = System.currentTimeMillis();
            try {
                // parseDelimitedFrom returns null at end of stream, which ends the loop; a
                // truncated or garbled record throws instead.
                TimeWindow tw = TimeWindow.parseDelimitedFrom(fis);
                while (tw != null) {
                    ret.add(tw);
                    tw = TimeWindow.parseDelimitedFrom(fis);
                }
                fis.close();
            } catch (InvalidProtocolBufferException e) {
                // A corrupted file is deleted so the next access starts over with an empty one;
                // the caller still gets the exception for this read.
                boolean deleted = storageFile.delete();
                LogTags.BATTERY.debug("Storage file '" + storageFile.getName()
                        + "' is corrupted, tried to delete it with result: " + deleted);
                throw new BatteryChangeStorageException("Storage file '" + storageFile.getAbsolutePath() + "' corrupted.", e);
            } catch (IOException e) {
                throw new BatteryChangeStorageException(e);
            }
            long diff = System.currentTimeMillis() - start;
            LogTags.BATTERY.debug("readBatteryChangesFromFile takes: " + String.valueOf(diff) + " ms");
            return ret;
        }
        return Collections.emptyList();
    }

    private synchronized boolean appendBatteryChange(TimeWindow batteryChange) throws BatteryChangeStorageException {
        // Each record appended here must be readable by readBatteryChanges, which expects one
        // length-delimited message after another. A null change writes nothing and returns false.
        FileOutputStream fos = openOutputStream(true);
        if (batteryChange != null && fos != null) {
            long start = System.currentTimeMillis();
            try {
                batteryChange.writeDelimitedTo(fos);
                fos.close();
            } catch (IOException e) {
                throw new BatteryChangeStorageException(e);
            }
            long diff = System.currentTimeMillis() - start;
            LogTags.BATTERY.debug("appendBatteryChangeToFile takes: " + String.valueOf(diff) + " ms");
            return true;
        }
        return false;
    }

    private synchronized boolean writeBatteryChanges(List<TimeWindow> batteryChanges) throws BatteryChangeStorageException {
        // Opening without append truncates the file, so the given list replaces every stored
        // record.
        FileOutputStream fos = openOutputStream(false);
        if (batteryChanges != null && fos != null) {
            long start = System.currentTimeMillis();
            try {
                for (TimeWindow newBatteryChange : batteryChanges) {
                    newBatteryChange.writeDelimitedTo(fos);
                }
                fos.close();
            } catch (IOException e) {
                throw new BatteryChangeStorageException(e);
            }
            long diff = System.currentTimeMillis() - start;
            LogTags.BATTERY.debug("appendBatteryChangeToFile takes: " + String.valueOf(diff) + " ms");
            return true;
        }
        return false;
    }

    private FileInputStream openInputStream() throws BatteryChangeStorageException {
        try {
            return new FileInputStream(storageFile);
        } catch (FileNotFoundException e) {
            throw new BatteryChangeStorageException(e);
        }
    }

    private FileOutputStream openOutputStream(boolean append) throws BatteryChangeStorageException {
        try {
            return new FileOutputStream(storageFile, append);
        } catch (FileNotFoundException e) {
            throw new BatteryChangeStorageException(e);
        }
    }

    private void ensureStorageFile() throws BatteryChangeStorageException {
        if (!this.storageFile.exists()) {
            try {
                this.storageFile.createNewFile();
            } catch (IOException e) {
                throw new BatteryChangeStorageException("Cannot create BatteryChange storage file.", e);
            }
        }
    }
}
