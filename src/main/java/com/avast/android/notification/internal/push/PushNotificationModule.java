/*
 * Provides AndroidNotificationHelper to the dependency graph, built from the context, notification
 * center and config source that the graph supplies; the method has no scope annotation, so each
 * request gets a new helper.
 */
package com.avast.android.notification.internal.push;

import android.content.Context;

import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.internal.config.ConfigSource;

import dagger.Module;
import dagger.Provides;

@Module
public class PushNotificationModule {

    @Provides
    AndroidNotificationHelper provideAndroidNotificationHelper(Context context, NotificationCenterImpl notificationCenterInternal,
                                                               ConfigSource configSource) {
        return new AndroidNotificationHelper(context, notificationCenterInternal, configSource);
    }
}
