package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Stand-in for play-services-gcm's GcmReceiver (not served). GCM is a Google service that is not rebuilt: a
 * message that reaches the app as the {@code com.google.android.c2dm.intent.RECEIVE} broadcast is handed,
 * under a wake lock, to the app's service for that action (a {@link GcmListenerService}).
 */
public class GcmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(intent).setComponent(null).setPackage(context.getPackageName()));
    }
}
