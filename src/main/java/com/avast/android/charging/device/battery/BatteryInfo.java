package com.avast.android.charging.device.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.avast.android.charging.logging.Alfs;

public class BatteryInfo {

    private float mPercentage;
    private PowerSource mPowerSource;
    private BatteryStatus mStatus;

    /**
     * When the intent cannot be read, source and status stay UNKNOWN and percentage stays 0. An
     * exception partway through leaves the fields read so far set.
     */
    public BatteryInfo(Intent batteryIntent) {
        mPowerSource = PowerSource.UNKNOWN;
        mStatus = BatteryStatus.UNKNOWN;

        try {
            // This is a fraction of full, not a percent: level 57 with scale 100 gives 0.57.
            // Missing level and scale both default to -1, which gives 1.0.
            mPercentage = (float) batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            mPowerSource = PowerSource.getByPowerSource(batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            mStatus = BatteryStatus.getByBatteryStatus(batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
        } catch (Exception e) {
            Alfs.CHARGING.verbose(e, "Can't read battery info from intent.");
        }
    }

    public float getPercentage() {
        return mPercentage;
    }

    public PowerSource getPowerSource() {
        return mPowerSource;
    }

    public BatteryStatus getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "mPercentage=" + mPercentage +
                ", mPowerSource=" + mPowerSource +
                ", mStatus=" + mStatus +
                '}';
    }
}
