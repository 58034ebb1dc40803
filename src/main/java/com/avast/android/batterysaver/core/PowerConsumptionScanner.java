package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.SystemClock;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Power consumption scanner
 */
@Singleton
public class PowerConsumptionScanner {
    /**
     * Initial state (the first call of {@link #recordMeasuringChange(boolean, Boolean)} method)
     */
    private boolean initialState = true;

    /**
     * The information about power connect state
     */
    private boolean powerConnected;

    /**
     * Starts false, like powerConnected, so before any power event the scanner is treated as idle
     * and unplugged.
     */
    private boolean scanning;

    private final Context context;

    private final BatteryStatsSettings appSettings;

    private final ConsumptionMeasuringChangeDao changeDao;

    private final CpuMeasurementDao cpuDao;

    private final RadioMeasurementDao radioDao;

    @Inject
    public PowerConsumptionScanner(Context context, BatteryStatsSettings appSettings, ConsumptionMeasuringChangeDao changeDao, CpuMeasurementDao cpuDao, RadioMeasurementDao radioDao) {
        this.context = context;
        this.appSettings = appSettings;
        this.changeDao = changeDao;
        this.cpuDao = cpuDao;
        this.radioDao = radioDao;
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        // The event content is ignored; only the plugged flag and the scanning state change.
        powerConnected = true;
        updateScanning();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        powerConnected = false;
        updateScanning();
    }

    @Subscribe
    public void onWifiConnectionChanged(ConnectivityState connectivityState) {
        // Ignored while not scanning, so a connectivity change alone never starts the traffic
        // scanner.
        if (scanning) {
            // on Wifi status changes, restart scanning
            NetworkTrafficScannerService.restartScanning(context);
        }
    }

    /**
     * Method to update the scanning state, decide whether start or stop measuring.
     */
    private void updateScanning() {
        // Scans only on battery. Not scanning and unplugged starts scanning; scanning and plugged
        // stops it; scanning and unplugged does nothing.
        if (!scanning) {
            if (!powerConnected) {
                startScanning();
            } else if (!appSettings.isInitialAppConsumptionMeasurementDone()) {
                // Plugged in before the initial measurement: it is marked done and a stop is recorded, even
                // though scanning was not running.
                appSettings.markInitialAppConsumptionMeasurementDone();
                suspendScanning();
            }
        } else if (powerConnected) {
            stopScanning();
        }
    }

    /**
     * Starts power consumption scanning.
     */
    private void startScanning() {
        // Recording the start first lets the first-run check in recordMeasuringChange read the db
        // before the new services can add measurements.
        setMeasuring(true);

        // start CPU scanning
        CpuMeasurementIntentService.start(context, true);
        CpuMeasurementAggregatorIntentService.start(context, true);

        // start power consumption DB cleaning
        PowerConsumptionScannerDbCleaningService.start(context);

        // ... and also network traffic scanning
        NetworkTrafficScannerService.startScan(context, true);

        scanning = true;
    }

    /**
     * Stops power consumption scanning.
     */
    private void stopScanning() {
        // stop aggregation first
        CpuMeasurementAggregatorIntentService.cancelNextRun(context);

        // stop CPU scanning
        CpuMeasurementIntentService.cancelNextRun(context);
        CpuMeasurementIntentService.start(context, false);

        // stop network traffic scanning
        NetworkTrafficScannerService.cancelNextRun(context);
        NetworkTrafficScannerService.startScan(context, false);

        // stop power consumption DB cleaning
        PowerConsumptionScannerDbCleaningService.cancel(context);

        scanning = false;

        setMeasuring(false);
    }

    /**
     * Stops scanning services and records a stop of measuring.
     */
    private void suspendScanning() {
        // Read before the services are stopped. On first run, an empty db makes
        // recordMeasuringChange backfill a start ahead of this stop.
        final boolean noMeasurements = !hasMeasurements();

        // stop CPU scanning
        CpuMeasurementIntentService.start(context, false);

        // stop network traffic scanning
        NetworkTrafficScannerService.startScan(context, false);

        recordMeasuringChange(false, noMeasurements);
    }

    /**
     * Method to actually start/stop measuring.
     */
    private void setMeasuring(boolean start) {
        // Passing null lets recordMeasuringChange decide from the db whether a start must be
        // backfilled on first run.
        recordMeasuringChange(start, null);
    }

    /**
     * Stores start and stop measuring timestamps into db.
     *
     * @param measuring     {@code true} if measuring has been started, {@code false} when stopped
     * @param alreadyStated usually starting state is decided by whether we already have some
     *                      measured values recorded in db or not. This can be overrided by providing non-null value.
     */
    private void recordMeasuringChange(boolean measuring, Boolean alreadyStated) {
        // Only the first call on this instance reconciles with the db state left from earlier
        // runs. Later calls just append a change.
        if (initialState) {
            // first run, we do some init calculation
            ConsumptionMeasuringChange lastChange = loadLastChange();
            // No change row exists yet. A backfilled start uses boot time in seconds:
            // 1,700,000,000,000 ms now minus 3,600,000 ms uptime gives 1,699,996,400.
            if (lastChange == null) {
                // A start is backfilled when the caller passes true, or passes null and the db
                // holds no measurements at all.
                if ((alreadyStated == null && !hasMeasurements()) || (alreadyStated != null && alreadyStated)) {
                    // we never recorded any values or we are now explicitly stating that
                    // measuring has already been started, record a start
                    insertChange(true, (int) ((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000));

                    // and stop it right away if a stop was requested
                    if (!measuring) {
                        // Goes through recordChange, so the stop gets the current time and lands
                        // after the backfilled start.
                        recordChange(false);
                    }
                } else {
                    // Measurements exist without any change row, so no start is backfilled and
                    // only a requested start is recorded.
                    if (measuring) {
                        recordChange(true);
                    }
                }
            } else if (lastChange.isMeasuringStart()) {
                // right after last change that started measuring some data could be recorded, clean it up
                int lastDataTimestamp = getLastTimestamp();
                // An earlier start was never closed. It is closed at the last measured timestamp,
                // or deleted if nothing was measured after it. With no data the timestamp is -1.
                if (lastDataTimestamp > lastChange.getTimestamp()) {
                    insertChange(false, lastDataTimestamp);
                } else {
                    // we have no measured data
                    deleteChange(lastChange);
                }

                // A stop request adds nothing here, because the open start was already closed or
                // deleted.
                if (measuring) {
                    recordChange(true);
                }
            } else {
                // The last change is a stop, so only a start request needs recording.
                if (measuring) {
                    recordChange(true);
                }
            }

            // Cleared even if db writes failed, since insert and delete errors are only logged.
            initialState = false;
        } else {
            recordChange(measuring);
        }
    }

    /**
     * Stores a measuring change with the current timestamp. When starting, a previous stop that is
     * older than the last recorded measurement is moved to the timestamp of that measurement.
     *
     * @param measuring {@code true} if start of measuring, {@code false} if stoping measuring
     */
    private void recordChange(boolean measuring) {
        if (measuring) {
            ConsumptionMeasuringChange lastChange = loadLastChange();
            if (lastChange != null && !lastChange.isMeasuringStart()) {
                int lastMeasuredTimestamp = getLastTimestamp();
                // The && means the stop is reinserted only after its deletion succeeded, so a
                // failed delete never leaves two stops. Example: a stop at 1000 with a last
                // measurement at 1060 moves to 1060, and then the start is written at the current
                // time.
                if (lastChange.getTimestamp() < lastMeasuredTimestamp && deleteChange(lastChange)) {
                    // move the change to the end of the last recorded value
                    insertChange(false, lastMeasuredTimestamp);
                }
            }
        }

        // and store timestamp of current change
        insertChange(measuring, (int) (System.currentTimeMillis() / 1000));
    }

    /**
     * @param measuringStart    true if measuring started, false otherwise
     * @param timestamp in seconds
     */
    private void insertChange(boolean measuringStart, int timestamp) {
        ConsumptionMeasuringChange measuringChange = new ConsumptionMeasuringChange();
        measuringChange.setTimestamp(timestamp);
        measuringChange.setMeasuringStart(measuringStart);
        // Write errors are only logged, so callers get no signal that the change is missing.
        try {
            changeDao.create(measuringChange);
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.warning(e, "Can't write ConsumptionMeasuringChange to DB");
        }
    }

    /**
     * Deletes the given change.
     *
     * @return true if the change was deleted
     */
    private boolean deleteChange(ConsumptionMeasuringChange lastChange) {
        // Any SQLException yields false. recordChange relies on this to skip reinserting.
        boolean success = true;
        try {
            changeDao.delete(lastChange);
        } catch (SQLException e) {
            success = false;
            LogTags.APP_CONSUMPTION.warning(e, "Can't delete last ConsumptionMeasuringChange from DB");
        }

        return success;
    }

    /**
     * Loads last measuring change from db.
     *
     * @return last measuring change, or null if none saved or error occurred
     */
    private ConsumptionMeasuringChange loadLastChange() {
        ConsumptionMeasuringChange lastChange = null;
        try {
            lastChange = changeDao.getLatest();
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.warning(e, "Can't load last ConsumptionMeasuringChange from DB");
        }

        return lastChange;
    }

    /**
     * Loads the timestamp of last recorded measurement.
     *
     * @return last timestamp or -1 if last measurement cannot be found
     */
    private int getLastTimestamp() {
        CpuMeasurement cpuMeasurement = loadLastCpuMeasurement();
        RadioMeasurement radioMeasurement = loadLastRadioMeasurement();
        // The newer of the two wins, e.g. cpu 1200 and radio 1150 give 1200. Db errors count as no
        // measurement.
        if (cpuMeasurement != null && radioMeasurement != null) {
            return Math.max(cpuMeasurement.getTimestamp(), radioMeasurement.getTimestamp());
        } else if (cpuMeasurement != null) {
            return cpuMeasurement.getTimestamp();
        } else if (radioMeasurement != null) {
            return radioMeasurement.getTimestamp();
        }

        return -1;
    }

    /**
     * Loads last CPU measurement.
     *
     * @return last CPU measurement or null if none saved
     */
    private CpuMeasurement loadLastCpuMeasurement() {
        CpuMeasurement cpuMeasurement = null;
        try {
            cpuMeasurement = cpuDao.getLatest();
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.warning(e, "Can't load last CpuMeasurement from DB");
        }

        return cpuMeasurement;
    }

    /**
     * Loads last Radio measurement.
     *
     * @return last Radio measurement or null if none saved
     */
    private RadioMeasurement loadLastRadioMeasurement() {
        RadioMeasurement radioMeasurement = null;
        try {
            radioMeasurement = radioDao.getLatest();
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.warning(e, "Can't load last CpuMeasurement from DB");
        }

        return radioMeasurement;
    }

    /**
     * Returns true if there are measurements present in the db.
     *
     * @return true if measurements are present
     */
    private boolean hasMeasurements() {
        // Short-circuits, so the radio table is read only when no CPU measurement is found. Load
        // errors count as absent.
        return loadLastCpuMeasurement() != null || loadLastRadioMeasurement() != null;
    }
}
