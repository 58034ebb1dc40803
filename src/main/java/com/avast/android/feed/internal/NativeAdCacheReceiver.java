package com.avast.android.feed.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.FeedComponent;
import com.avast.android.feed.nativead.NativeAdCacheCommandHandler;

import javax.inject.Inject;

public class NativeAdCacheReceiver extends BroadcastReceiver {

    @Inject
    NativeAdCacheCommandHandler mDumpCachePlugin;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            FeedLog.sdkLogger.error("Invalid intent");
            return;
        }

        // The system creates receivers itself, so the plugin is injected here on each broadcast.
        // Without a component the field would stay null, so the broadcast is dropped.
        FeedComponent component = FeedComponentHolder.getComponent();
        if (component == null) {
            FeedLog.sdkLogger.warning(NativeAdCacheReceiver.class.getName() + " failed DI");
            return;
        }
        component.inject(this);

        // forward intent to plugin
        mDumpCachePlugin.onCommand(intent);
    }
}
