package com.avast.android.taskkiller.stopper;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.avast.android.batterysaver.core.TaskKillerLog;

/**
 * Provides logic for checking support of automatic Force Stop on the device.
 */
public class ForceStopAvailability {

    /**
     * Checks if automatic Force Stop is possible on the device.
     *
     * @param context context of the method caller
     * @return true if automatic Force Stop is possible on the device, false otherwise
     */
    public static boolean isForceStopPossible(Context context) {
        TaskKillerLog.forceStopTag.debug("Checking automatic force stop possibility.");
        // Needs API 16 or higher and a resolvable App Details activity. After the first successful
        // lookup the component comes from the cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            TaskKillerLog.forceStopTag.debug("Force stop is only available on devices with JELLY BEAN or higher (API 16+)!");
        } else {
            ComponentName component = AppDetailsHelper.getAppDetailsComponent(context);
            if (component == null) {
                TaskKillerLog.forceStopTag.debug("App Detail component was not found!");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the automatic Force Stop is available on the device and ForceStopAccessibilityService is enabled.
     *
     * @param context context of the method caller
     * @return true if the automatic Force Stop is available on the device, false otherwise
     */
    public static boolean isAutoForceStopAvailable(Context context, Class<? extends AccessibilityService> accessibilityServiceClass) {
        TaskKillerLog.forceStopTag.debug("Checking automatic force stop availability.");
        // Repeats the device check, so false means either an unsupported device or a disabled
        // service. Only the debug log tells them apart.
        if (isForceStopPossible(context)) {
            if (!AccessibilityServiceChecker.isServiceEnabled(context, accessibilityServiceClass)) {
                TaskKillerLog.forceStopTag.debug("The ForceStopAccessibilityService is not enabled!");
            } else {
                return true;
            }
        }
        return false;
    }
}
