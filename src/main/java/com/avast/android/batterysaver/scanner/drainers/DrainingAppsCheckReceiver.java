package com.avast.android.batterysaver.scanner.drainers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;

import javax.inject.Inject;

/**
 * Runs the periodic draining-app check when the alarm set by DrainingAppsAlarmScheduler fires.
 */
public class DrainingAppsCheckReceiver extends BroadcastReceiver {
    @Inject
    DrainingAppsManager mDrainingAppsManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The system creates receivers itself, so fields are injected here, before the manager is
        // used.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        if (intent != null) {
            // false keeps the 5% consumption threshold.
            mDrainingAppsManager.refreshDrainingApps(false);
        }

    }
}
