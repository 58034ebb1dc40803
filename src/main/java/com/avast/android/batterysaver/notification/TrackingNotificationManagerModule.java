/*
 * Dagger module that binds NotificationTrackerProvider to NotificationTrackerImpl, an instance
 * Dagger itself builds and passes in.
 */
package com.avast.android.batterysaver.notification;

import dagger.Module;
import dagger.Provides;

@Module
public class TrackingNotificationManagerModule {

    @Provides
    public NotificationTrackerProvider provideNotificationTracker(NotificationTrackerImpl notificationTrackerImpl) {
        return notificationTrackerImpl;
    }

}
