package com.avast.android.batterysaver.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentToggler {
    /**
     * Writes only when the state differs. The default state never equals ENABLED, so the first
     * enable writes explicitly. DONT_KILL_APP keeps the process alive.
     */
    public static void setComponentEnabled(Context context, boolean enabled, ComponentName componentName) {
        PackageManager pm = context.getPackageManager();
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        boolean needsUpdate = pm.getComponentEnabledSetting(componentName) != state;
        if (needsUpdate) {
            pm.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
        }
    }
}
