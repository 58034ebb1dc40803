package com.avast.android.batterysaver.scanner;

import android.content.Context;

import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.avast.android.batterysaver.receiver.event.WifiConnectionChangedEvent;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton instance that starts and stops the app consumption detection when necessary.
 * Keeps track on Power connected, saver enabled and snapshot pending state.
 */
@Singleton
public class AppConsumptionSubscriber {

    /**
     * Set only through injection; every handler below runs on the bus thread that delivered its
     * event.
     */
    private final Context mContext;

    private final Settings mSettings;

    /**
     * Last saver state from the bus; false until the first SaverStateEnabledChangedEvent arrives.
     */
    private boolean mSaverEnabled;

    private boolean mPowerConnected;

    /**
     * True only between startScanning and stopScanning, so repeated events do not schedule the
     * services twice.
     */
    private boolean mScanningStarted;

    @Inject
    public AppConsumptionSubscriber(Context context, Settings settings) {
        mContext = context;
        mSettings = settings;
    }

    /**
     * Each state handler records the new state and then re-evaluates, so the scan state follows
     * the latest combination of saver and power.
     */
    @Subscribe
    public void onSaverEnabledChanged(SaverStateEnabledChangedEvent event) {
        mSaverEnabled = event.getSaverEnabled();
        updateScanningState();
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent event) {
        mPowerConnected = true;
        updateScanningState();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent event) {
        mPowerConnected = false;
        updateScanningState();
    }

    /**
     * The traffic scanner hears about connection changes only while scanning runs.
     */
    @Subscribe
    public void onWifiConnectionChanged(WifiConnectionChangedEvent event) {
        if (mScanningStarted) {
            NetworkTrafficScannerService.handleConnectionChange(mContext);
        }
    }

    /**
     * Scanning starts only with the saver enabled and power disconnected, and stops as soon as
     * either condition is lost.
     */
    private void updateScanningState() {
        if (!mScanningStarted && mSaverEnabled) {
            if (!mPowerConnected) {
                startScanning();
            } else if (!mSettings.isInitialAppConsumptionMeasurementDone()) {
                mSettings.markInitialAppConsumptionMeasurementDone();
                pauseCpuAndTrafficScanning();
            }
        } else if (mScanningStarted && (!mSaverEnabled || mPowerConnected)) {
            stopScanning();
        }
    }

    private void startScanning() {
        CpuMeasurementIntentService.schedule(mContext, true);
        CpuMeasurementAggregatorIntentService.schedule(mContext, true);
        PowerConsumptionScannerDbCleaningService.schedule(mContext);
        NetworkTrafficScannerService.schedule(mContext, true);
        mScanningStarted = true;
    }

    /**
     * Each service is cancelled before its schedule(false) call, so that call is made after the
     * running schedule is gone; the cleaning service is cancelled without rescheduling.
     */
    private void stopScanning() {
        CpuMeasurementAggregatorIntentService.cancel(mContext);
        CpuMeasurementIntentService.cancel(mContext);
        CpuMeasurementIntentService.schedule(mContext, false);
        NetworkTrafficScannerService.cancel(mContext);
        NetworkTrafficScannerService.schedule(mContext, false);
        PowerConsumptionScannerDbCleaningService.cancel(mContext);
        mScanningStarted = false;
    }

    private void pauseCpuAndTrafficScanning() {
        CpuMeasurementIntentService.schedule(mContext, false);
        NetworkTrafficScannerService.schedule(mContext, false);
    }
}
