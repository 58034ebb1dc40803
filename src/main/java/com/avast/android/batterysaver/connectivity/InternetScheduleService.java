package com.avast.android.batterysaver.connectivity;

import android.app.IntentService;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.LogTags;

import javax.inject.Inject;

/**
 * IntentService handles one intent at a time on its worker thread, so the manager calls below
 * never overlap.
 */
public class InternetScheduleService extends IntentService {

    @Inject
    InternetConnectivityManager mInternetConnectivityManager;

    public InternetScheduleService() {
        super("InternetScheduleService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no wake lock, so nothing is released.
        if (intent == null) {
            LogTags.CONNECTIVITY.debug("Intent is null.");
        } else {
            LogTags.CONNECTIVITY.debug("Started with action: " + intent.getAction());
            try {
                // Actions are matched ignoring case. The three checks aren't exclusive, but the
                // strings differ, so at most one call runs.
                if (intent.getAction().equalsIgnoreCase("com.avast.android.batterysaver.service.TURN_ON_AND_SCHEDULE_OFF")) {
                    mInternetConnectivityManager.refreshInternetState();
                }

                if (intent.getAction().equalsIgnoreCase("com.avast.android.batterysaver.service.CHECK_TRAFFIC_AND_TURN_OFF_AND_SCHEDULE_ON")) {
                    mInternetConnectivityManager.scheduleInternetPeriodic();
                }
                if (intent.getAction().equalsIgnoreCase("com.avast.android.batterysaver.service.TURN_OFF")) {
                    mInternetConnectivityManager.turnInternetOff();
                }
            } finally {
                // Runs in finally so the receiver's wake lock is released even if a manager call
                // throws.
                boolean wakeLockReleased = InternetScheduleReceiver.completeWakefulIntent(intent);
                LogTags.CONNECTIVITY.debug("Wakelock released: " + wakeLockReleased);
            }
        }
    }
}
