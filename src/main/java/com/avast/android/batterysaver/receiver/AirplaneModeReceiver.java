/*
 * Turns the system airplane mode broadcast into an AirplaneModeChangedEvent on the EventBus. The
 * bus is injected from the application component when a receiver instance first gets a broadcast.
 */
package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.AirplaneModeChangedEvent;
import com.avast.android.batterysaver.core.EventBus;

import javax.inject.Inject;

/**
 * Posts the airplane mode changes on the bus.
 */
public class AirplaneModeReceiver extends BroadcastReceiver {

    @Inject
    EventBus mBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so the bus cannot come through a constructor. Checking
        // for null skips re-injection on later calls to the same instance.
        if (mBus == null) {
            BatterySaverApplication.fromContext(context).getComponent().inject(this);
        }

        if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            // The "state" extra holds the new mode; it counts as false when the extra is missing.
            mBus.post(new AirplaneModeChangedEvent(intent.getBooleanExtra("state", false)));
        }
    }
}
