package com.avast.android.batterysaver.battery;

import com.avast.android.batterysaver.core.ProfileProtos.TimeWindow;

import java.util.List;

/**
 * Persistent list of battery-change records; every operation reports access failures as
 * BatteryChangeStorageException rather than a raw IO error.
 */
public interface BatteryChangeStorage {

    public class BatteryChangeStorageException extends Exception {
        public BatteryChangeStorageException(Throwable cause) {
            super("Cannot access BatteryChange storage.", cause);
        }

        public BatteryChangeStorageException(String message, Throwable cause) {
            super(message, cause);
        }
    }


    public List<TimeWindow> getBatteryChanges() throws BatteryChangeStorageException;

    public void addBatteryChange(TimeWindow batteryChange) throws BatteryChangeStorageException;

    public void saveBatteryChanges(List<TimeWindow> batteryChanges) throws BatteryChangeStorageException;

}
