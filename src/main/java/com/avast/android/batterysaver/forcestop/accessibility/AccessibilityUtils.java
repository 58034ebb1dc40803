package com.avast.android.batterysaver.forcestop.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.List;

public class AccessibilityUtils {

    /**
     * Returns true if the ForceStop accessibility service is enabled, false otherwise.
     */
    public static boolean isServiceEnabled(Context context) {
        // Only the loop below returns true. Every other path returns this false.
        boolean serviceEnabled = false;

        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // If accessibility is off globally, the enabled list is not queried at all.
        boolean accessibilityEnabled = am.isEnabled();

        if (!accessibilityEnabled) {
            LogTags.ACCESSIBILITY.debug("AccessibilityManager is not enabled.");
        } else {
            // The service is matched by package name and class name, compared with the package and
            // name from each entry's resolve info.
            ComponentName alarmAccessibilityService = new ComponentName(context, ForceStopAccessibilityService.class);

            List<AccessibilityServiceInfo> accessibilityServices =
                am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

            if (!accessibilityServices.isEmpty()) {
                for (AccessibilityServiceInfo info : accessibilityServices) {
                    // skip entries without resolve info
                    if (info != null && info.getResolveInfo() != null) {
                        ServiceInfo serviceInfo = info.getResolveInfo().serviceInfo;
                        ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                        LogTags.ACCESSIBILITY.verbose("Enabled service: " + componentName.flattenToShortString());
                        if (alarmAccessibilityService.equals(componentName)) {
                            LogTags.ACCESSIBILITY.debug(alarmAccessibilityService.flattenToShortString() + " is enabled.");
                            return true;
                        }
                    }
                }
            }

            LogTags.ACCESSIBILITY.debug(alarmAccessibilityService.flattenToShortString() + " is not enabled.");
        }

        return serviceEnabled;
    }

    /**
     * Launches accessibility settings.
     */
    public static void openAccessibilitySettings(Context context) {
        Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(settingsIntent);

        // The hint toast is shown after the settings are launched, so it appears on top of them.
        String message = context.getString(R.string.accessibility_service_toast_hint);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
