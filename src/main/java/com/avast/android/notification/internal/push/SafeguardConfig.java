/*
 * Holds the safeguard window and count limit for push notifications. applyConfig receives a
 * ShepherdConfig and passes its notification section to update. toBundle turns that section into a
 * Bundle with two entries, which the two getters read back. When the bundle lacks those keys, the
 * getters fall back to one day and 1.
 */
package com.avast.android.notification.internal.push;

import android.os.Bundle;

import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.NotificationEventCategories;
import com.avast.android.notification.internal.push.safeguard.SafeGuardConfig;
import com.avast.android.shepherd.ShepherdConfig;
import com.avast.android.shepherd.config.ShepherdHandler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafeguardConfig extends BundleSource<ShepherdConfig.NotificationConfig>
        implements SafeGuardConfig, ShepherdHandler {

    /**
     * One day is 86,400,000 ms, the window used when no period is stored.
     */
    private static final long DEFAULT_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1);

    @Inject
    public SafeguardConfig() {
    }

    @Override
    protected Bundle toBundle(ShepherdConfig.NotificationConfig configuration) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in getWindowMillis and getCountThreshold, or the
        // getters silently return their defaults.
        bundle.putLong("notification_safeguard_period", configuration.getSafeguardPeriod());
        bundle.putInt("notification_safeguard_limit", configuration.getSafeguardLimit());

        NotificationEventCategories.pushCategory.debug("NotificationPush: New configuration received: %s", bundle);

        return bundle;
    }

    @Override
    public long getWindowMillis() {
        return getBundle().getLong("notification_safeguard_period", DEFAULT_PERIOD_MILLIS);
    }

    @Override
    public int getCountThreshold() {
        return getBundle().getInt("notification_safeguard_limit", 1);
    }

    /**
     * This gets called by shepherd to apply a new configuration
     */
    @Override
    public void applyConfig(ShepherdConfig configuration) {
        update(configuration.getNotificationConfig());
    }
}
