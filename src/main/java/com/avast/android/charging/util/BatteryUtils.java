package com.avast.android.charging.util;

import android.content.Context;
import android.content.res.Resources;

import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.charging.R;
import com.avast.android.charging.device.battery.BatteryInfo;
import com.avast.android.charging.device.battery.PowerSource;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;

public class BatteryUtils {

    /**
     * Whole-percent thresholds used by getBatteryPercentageColor: below 20 is low, 20 to 94
     * inclusive is medium, and above 94 is high.
     */
    private static final int BATTERY_STATUS_MEDIUM_MIN_VALUE = 20;

    private static final int BATTERY_STATUS_MEDIUM_MAX_VALUE = 94;

    private BatteryUtils() {
    }

    /**
     * Returns the current battery info.
     *
     * @param context context
     */
    public static BatteryInfo getBatteryInfo(Context context) {
        return BatteryMonitorReceiver.getBatteryInfo(context);
    }

    /**
     * @return true if power source is set to AC, USB or wireless
     */
    public static boolean isChargerConnected(BatteryInfo batteryInfo) {
        final PowerSource powerSource = batteryInfo.getPowerSource();
        // Any other power source counts as not connected.
        return (powerSource == PowerSource.PLUGGED_AC || powerSource == PowerSource.PLUGGED_USB || powerSource == PowerSource.PLUGGED_WIRELESS);
    }

    /**
     * @return true if power source is set to AC, USB or wireless
     */
    public static boolean isChargerConnected(Context context) {
        BatteryInfo batteryInfo = getBatteryInfo(context);
        return isChargerConnected(batteryInfo);
    }

    /**
     * Returns true if battery is already fully charged.
     *
     * @return true if battery is fully charged
     */
    public static boolean isBatteryFull(BatteryInfo batteryInfo) {
        // The percentage here is a fraction, so only exactly 1.0 counts as full. For example,
        // 0.995 returns false.
        return Float.compare(batteryInfo.getPercentage(), 1f) == 0;
    }

    /**
     * Returns true if battery is already fully charged.
     *
     * @return true if battery is fully charged
     */
    public static boolean isBatteryFull(Context context) {
        BatteryInfo batteryInfo = getBatteryInfo(context);
        return isBatteryFull(batteryInfo);
    }

    /**
     * Expects a whole percent from 0 to 100: 19 maps to low, 20 and 94 to medium, 95 to high. The
     * light flag picks the _light variant of each color.
     */
    public static int getBatteryPercentageColor(final Resources resources, final int batteryPercentage, final boolean light) {
        return ResourcesUtils.getColorCompat(resources,
                (batteryPercentage < BATTERY_STATUS_MEDIUM_MIN_VALUE ? (light ? R.color.battery_low_light : R.color.battery_low)
                        : (batteryPercentage > BATTERY_STATUS_MEDIUM_MAX_VALUE ? (light ? R.color.battery_high_light : R.color.battery_high)
                        : (light ? R.color.battery_medium_light : R.color.battery_medium))));
    }
}
