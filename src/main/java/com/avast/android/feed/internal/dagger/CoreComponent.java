package com.avast.android.feed.internal.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.NativeAdCache;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Named;

/**
 * Only the bindings listed here are visible to components that depend on this one. DeviceComponent
 * reads getContext and getPackageManager.
 */
public interface CoreComponent {

    Context getContext();

    PackageManager getPackageManager();

    @Named("NativeAdNetworkTimeout")
    long getNativeAdNetworkTimeout();

    com.avast.android.feed.NativeAdCache getNativeAdCache();

    FeedModelCache getFeedModelCache();

    EventBus getEventBus();
}
