package com.avast.android.batterysaver.snapshot;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Forwards each received broadcast to {@link SnapshotScheduleService} as a wakeful service.
 */
public class SnapshotsScheduleReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, SnapshotScheduleService.class);

        // pass the action and extras on to the service
        service.setAction(intent.getAction());
        service.putExtras(intent);

        startWakefulService(context, service);
    }
}
