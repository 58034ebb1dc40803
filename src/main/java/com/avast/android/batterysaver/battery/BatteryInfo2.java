package com.avast.android.batterysaver.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.avast.android.batterysaver.logging.LogTags;

/**
 * Class providing battery details from android system to application
 */
public class BatteryInfo2 {

    private BatteryHealth health = BatteryHealth.UNKNOWN;

    private float percentage;

    private PowerSource2 powerSource = PowerSource2.UNKNOWN;

    private ChargingState status = ChargingState.UNKNOWN;

    private String technology = "";

    private float temperature;

    private float voltage;

    /**
     * Same as passing false: the power source is read from the intent.
     */
    public BatteryInfo2(Intent batteryStatus) {
        this(batteryStatus, false);
    }

    /**
     * Create new battery info from broadcast intent
     *
     * @param batteryStatus Is a broadcast intent.
     * @param usePowerOverride {@code true} to report the power source as unplugged
     */
    public BatteryInfo2(Intent batteryStatus, boolean usePowerOverride) {
        // Any exception is logged, not thrown. Fields assigned before the failure keep their new
        // values, and the rest keep their defaults.
        try {
            health = BatteryHealth.fromCode(batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1));
            // This is a fraction, not a percent: level 50 with scale 100 gives 0.5. Float division
            // never throws. If both extras are missing, -1/-1 gives 1.0, and a zero scale gives
            // Infinity or NaN.
            percentage = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (usePowerOverride) {
                powerSource = PowerSource2.UNPLUGGED;
            } else {
                powerSource = PowerSource2.fromCode(batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            }
            status = ChargingState.fromCode(batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            technology = batteryStatus.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY, "");
            // The extra is in tenths of a degree Celsius: 315 gives 31.5. A missing extra gives
            // -0.1.
            temperature = (float)batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f;
            // The extra is in millivolts: 4200 gives 4.2 V. A missing extra gives -0.001.
            voltage = (float)batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) / 1000f;
        } catch (Exception e) {
            LogTags.BATTERY.error(e, "Can't read battery info from intent.");
        }
    }

    /**
     * @return Battery charge percentage
     */
    public float getPercentage() {
        return percentage;
    }

    /**
     * @return Power source connected to battery
     */
    public PowerSource2 getPowerSource() {
        return powerSource;
    }

    /**
     * @return Battery charging state
     */
    public ChargingState getStatus() {
        return status;
    }

    /**
     * @return Technology of battery
     */
    public String getTechnology() {
        return technology;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "mHealth=" + health +
                ", mPercentage=" + percentage +
                ", mPowerSource=" + powerSource +
                ", mStatus=" + status +
                ", mTechnology='" + technology + '\'' +
                ", mTemperature=" + temperature +
                ", mVoltage=" + voltage +
                '}';
    }
}
