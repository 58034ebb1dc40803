package com.avast.android.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.NetworkUtils2;
import com.avast.android.feed.events.NetworkConnectedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Implementation of {@link BroadcastReceiver} that listens for network changes and broadcasts {@link NetworkConnectedEvent} to the EventBus. The {@link NetworkConnectedEvent} is sent only
 * when the device is online.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Inject
    EventBus mBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection happens on every broadcast. A null bus or an offline device means no event is
        // sent.
        FeedComponentHolder.getComponent().inject(this);
        if (mBus != null && NetworkUtils2.isOnline(context)) {
            mBus.post(new NetworkConnectedEvent());
        }
    }
}
