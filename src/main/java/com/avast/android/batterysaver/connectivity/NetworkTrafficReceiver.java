package com.avast.android.batterysaver.connectivity;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.WakeLockBroadcastReceiver;

public class NetworkTrafficReceiver extends WakeLockBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action starts the service. Any other action is dropped without taking a wake
        // lock, so nothing needs releasing.
        if ("com.avast.android.batterysaver.connectivity.NetworkTrafficService.ACTION_CHECK_NETWORK_TRAFFIC"
                .equals(intent.getAction())) {
            Intent service = new Intent(context, NetworkTrafficService.class);
            service.setAction(intent.getAction());
            service.putExtras(intent);
            startWakefulService(context, service);
        }
    }

}
