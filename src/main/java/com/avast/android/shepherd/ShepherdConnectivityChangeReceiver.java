package com.avast.android.shepherd;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.avast.android.shepherd.core.internal.ShepherdLog;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

public class ShepherdConnectivityChangeReceiver extends BroadcastReceiver {

    private static final String FAIL_SAFE_ACTION = "intent.action.SHEPHERD_CONNECTIVITY_FAILSAFE";
    private static final long MIN_FORCED_UPDATE_INTERVAL = 3600000L;
    private static final long FAIL_SAFE_INTERVAL = 180000L;

    /**
     * Stores the flag and also turns this receiver component on or off. When it is disabled, the
     * system delivers no broadcasts to it at all. DONT_KILL_APP keeps the running process alive.
     */
    static void setFallbackEnabled(Context context, boolean enabled) {
        Context appContext = context.getApplicationContext();
        ShepherdSettings.getInstance(appContext).setFallbackEnabled(enabled);

        PackageManager pm = appContext.getPackageManager();
        ComponentName component = new ComponentName(appContext, ShepherdConnectivityChangeReceiver.class);
        int enabledSetting = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        pm.setComponentEnabledSetting(component, enabledSetting, PackageManager.DONT_KILL_APP);

        ShepherdLog.debug("ShepherdConnectivityChangeReceiver: Fallback receiver enabled: " + enabled);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ShepherdSettings settings = ShepherdSettings.getInstance(context);
        if (settings.isEnabled()) {
            String action = intent.getAction();
            if (action != null) {
                ShepherdLog.debug("ShepherdConnectivityChangeReceiver: received broadcast " + action);

                boolean fallback = action.equals(FAIL_SAFE_ACTION);

                // Only a connectivity broadcast without the no-connectivity extra counts as
                // restored. Loss of connectivity is ignored.
                boolean connectivityRestored = action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
                    && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

                if (connectivityRestored || fallback) {
                    if (connectivityRestored) {
                        // Each restore replaces any pending failsafe, which fires 180000 ms (3
                        // minutes) later and comes back here as FAIL_SAFE_ACTION.
                        scheduleFailsafe(context);
                    }
                    // Forces a download at most once per 3600000 ms. For example, with a last
                    // update at 10:00, only events after 11:00 start one.
                    if (System.currentTimeMillis() > settings.getLastUpdateTime() + MIN_FORCED_UPDATE_INTERVAL) {
                        ShepherdDownloadService.startDownload(context, true);
                    }
                }
            }
        }
    }

    private static void scheduleFailsafe(Context context) {
        PendingIntent failsafeIntent = PendingIntent.getBroadcast(context, 0, new Intent(FAIL_SAFE_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
        long alarmTime = System.currentTimeMillis() + FAIL_SAFE_INTERVAL;

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling first leaves at most one failsafe alarm pending for this intent.
        am.cancel(failsafeIntent);
        am.set(AlarmManager.RTC, alarmTime, failsafeIntent);

        ShepherdLog.debug("ShepherdConnectivityChangeReceiver: failsafe scheduled");
    }
}
