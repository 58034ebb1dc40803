package com.avast.android.batterysaver.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.avast.android.batterysaver.logging.Alfs;

/**
 * Wrapper class around the Intent from {@link Intent#ACTION_BATTERY_CHANGED} so it's easier to use.
 */
public class BatteryInfo {

    private BatteryHealth health = BatteryHealth.UNKNOWN;

    private float mPercentage;

    private PowerSource powerSource = PowerSource.UNKNOWN;

    private BatteryStatus status = BatteryStatus.UNKNOWN;

    private String technology = "";

    private float temperature;

    private float voltage;

    public BatteryInfo(Intent intent) {
        this(intent, false);
    }

    /**
     * Any failure while reading the intent is logged and swallowed. Fields set before the failure
     * keep their values, and the rest keep their defaults (UNKNOWN, empty technology, 0).
     */
    public BatteryInfo(Intent intent, boolean unplugged) {
        try {
            health = BatteryHealth.fromCode(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1));

            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // This is a fraction from 0 to 1, not a percent: level 45 on scale 100 gives 0.45.
            // Float division never throws. If both extras are missing, -1/-1 gives 1.0; scale 0
            // gives infinity or NaN.
            mPercentage = (float) rawLevel / (float) scale;

            // The unplugged flag overrides whatever EXTRA_PLUGGED reports.
            if (unplugged) {
                powerSource = PowerSource.UNPLUGGED;
            } else {
                powerSource = PowerSource.fromCode(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            }

            status = BatteryStatus.fromCode(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            // If the intent has no extras, getExtras() returns null and this throws. The catch
            // then leaves technology empty, and temperature and voltage stay at 0.
            technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY, "");
            // The extra is in tenths of a degree Celsius: 305 becomes 30.5. A missing extra gives
            // -0.1.
            temperature = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f;
            // The extra is in millivolts: 4200 becomes 4.2. A missing extra gives -0.001.
            voltage = (float) intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) / 1000f;
        } catch (Exception e) {
            // something went wrong, BatteryInfo might be unusable
            Alfs.battery.error(e, "Can't read battery info from intent.");
        }
    }

    public BatteryHealth getHealth() {
        return health;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public PowerSource getPowerSource() {
        return powerSource;
    }

    public BatteryStatus getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getVoltage() {
        return voltage;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" + "mHealth=" + health + ", mPercentage=" + mPercentage + ", mPowerSource=" + powerSource + ", mStatus=" + status + ", mTechnology='" + technology
                + '\'' + ", mTemperature=" + temperature + ", mVoltage=" + voltage + '}';
    }

}
