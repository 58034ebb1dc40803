package com.avast.android.batterysaver.connectivity;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.WakeLockBroadcastReceiver;

/**
 * Copies the action and extras and starts the service under a wake lock, which the service
 * releases through completeWakefulIntent.
 */
public class InternetScheduleReceiver extends WakeLockBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, InternetScheduleService.class);
        service.setAction(intent.getAction());
        service.putExtras(intent);
        startWakefulService(context, service);
    }
}
