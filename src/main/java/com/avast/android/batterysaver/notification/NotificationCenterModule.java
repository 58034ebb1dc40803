package com.avast.android.batterysaver.notification;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.NotificationController;
import com.avast.android.shepherd.config.ShepherdHandler;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import javax.inject.Singleton;

@Module
public class NotificationCenterModule {

    /**
     * Singleton, so the whole app shares the one center that the manager creates lazily.
     */
    @Provides
    @Singleton
    public AvastNotifications provideAvastNotifications(NotificationCenterManager manager) {
        return manager.getCenter();
    }

    @Provides
    @Singleton
    public NotificationController provideNotificationCenter(AvastNotifications center) {
        return center.getNotificationCenter();
    }

    /**
     * Adds the push configuration to the multibound set of extensions.
     */
    @Provides
    @IntoSet
    public NotificationCenterExtension provideNotificationExtension(AvastNotifications center) {
        return center.getPushConfiguration();
    }

    /**
     * Registers the center's handler in the string-keyed map under "shepherd".
     */
    @Provides
    @IntoMap
    @StringKey("shepherd")
    public ShepherdHandler provideShepherdConfig(AvastNotifications center) {
        return center.getShepherdHandler();
    }
}
