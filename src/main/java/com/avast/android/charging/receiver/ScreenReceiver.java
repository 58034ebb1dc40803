/*
 * Turns screen on and off broadcasts into bus events: once the Charging singleton reports itself
 * initialized, each matching broadcast posts a new ScreenOffEvent or ScreenOnEvent.
 */
package com.avast.android.charging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.charging.Charging;
import com.avast.android.charging.event.ScreenOffEvent;
import com.avast.android.charging.event.ScreenOnEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by Charging.init for SCREEN_ON and SCREEN_OFF; posts the matching event on the
 * library's bus.
 */
public class ScreenReceiver extends BroadcastReceiver {

    private final EventBus mBus;

    public ScreenReceiver(EventBus bus) {
        mBus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before initialization and null intents are dropped; any other
        // action matches neither branch and posts nothing.
        if (!Charging.getInstance().isInitialized() || intent == null) {
            return;
        }

        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            mBus.post(new ScreenOffEvent());
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            mBus.post(new ScreenOnEvent());
        }
    }
}
