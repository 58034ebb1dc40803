package com.google.android.gms.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Stand-in for play-services-gcm's GcmListenerService (not served): takes the messages {@link GcmReceiver}
 * hands on, one at a time off the main thread, and gives each to {@code onMessageReceived} with its sender
 * (the {@code from} extra) and the message's other extras.
 */
public class GcmListenerService extends IntentService {

    public GcmListenerService() {
        super("GcmListenerService");
    }

    /** A message from the given sender. */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
                String from = data.getString("from");
                data.remove("from");
                onMessageReceived(from, data);
            }
        } finally {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
