package com.avast.android.notification.internal.di;

import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.TrackingNotificationActivity;
import com.avast.android.notification.TrackingNotificationBroadcastReceiver;
import com.avast.android.notification.internal.config.ConfigProviderModule;
import com.avast.android.notification.internal.push.DelayedPushNotificationReceiver;
import com.avast.android.notification.internal.push.PushNotificationModule;
import com.avast.android.notification.internal.push.safeguard.SafeGuardModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ConfigProviderModule.class,
        NotificationCenterModule.class,
        PushNotificationModule.class,
        SafeGuardModule.class
})
public interface NotificationComponent {

    // Fills the injectable members of an already created activity; it must run before those
    // members are used.
    void inject(TrackingNotificationActivity activity);

    void inject(TrackingNotificationBroadcastReceiver receiver);

    void inject(DelayedPushNotificationReceiver delayedPushNotificationReceiver);

    AvastNotifications getNotifier();

}
