package com.avast.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.notification.internal.di.ComponentHolder2;

import javax.inject.Inject;

public class TrackingNotificationBroadcastReceiver extends BroadcastReceiver {

    @Inject
    TrackingNotificationHandler mTrackingPendingIntentHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates a new receiver for each broadcast, so the handler is injected on
        // every onReceive before use.
        ComponentHolder2.getComponent().inject(this);
        mTrackingPendingIntentHandler.handleIntent(intent);
    }

}
