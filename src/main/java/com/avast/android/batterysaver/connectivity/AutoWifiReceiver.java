package com.avast.android.batterysaver.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.logging.LogTags;

/**
 * Forwards alarm broadcasts to AutoWifiService. For the turn-off and network-check alarms it first
 * takes the shared wake lock and flags the intent, so the service knows it must release the lock.
 */
public class AutoWifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Intent originalIntent = new Intent(context, AutoWifiService.class);
        originalIntent.setAction(intent.getAction());

        // for essential operations, acquire a wake lock
        if (AutoWifiService.ACTION_TURN_WIFI_OFF.equals(intent.getAction()) ||
                AutoWifiService.ACTION_CHECK_NETWORKS_AROUND.equals(intent.getAction())) {
            // The flag must be set together with the acquire below, because the service releases
            // the lock only for intents carrying it.
            originalIntent.putExtra(AutoWifiService.EXTRA_HELD_WAKELOCK, true);
            LogTags.CONNECTIVITY_WIFI.debug("Acquiring AutoWifiService WakeLock for action: " + intent.getAction());
            AutoWifiService.acquireWakeLock(context);
        }
        context.startService(originalIntent);
    }

}
