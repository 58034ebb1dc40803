package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ScreenOffEvent2;
import com.avast.android.batterysaver.core.ScreenOnEvent;

/**
 * Registered at run time for the screen on/off broadcasts (they are not delivered to manifest
 * receivers); posts them on the bus.
 */
public class EventBusReceiver extends BroadcastReceiver {

    private final EventBus mBus;

    public EventBusReceiver(EventBus bus) {
        mBus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            mBus.post(new ScreenOnEvent());
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            mBus.post(new ScreenOffEvent2());
        }
    }
}
