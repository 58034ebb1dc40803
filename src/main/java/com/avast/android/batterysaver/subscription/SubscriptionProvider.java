package com.avast.android.batterysaver.subscription;

import android.content.Context;

import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.shepherd.ShepherdConfig;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.subscription.premium.SubscriptionComponent;
import com.avast.android.subscription.premium.model.ProductBundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the subscription client lazily, on first use.
 */
@Singleton
public class SubscriptionProvider {

    private final Tracker analytics;
    private final BatteryStatsSettings settings;
    private final Context context;
    private final LoggingWriter tracker;

    /**
     * Read and written only under this object's lock. It is set after the client is assigned.
     */
    private boolean initialized;

    private PremiumService subscriptionClient;

    @Inject
    public SubscriptionProvider(Context context,
                                BatteryStatsSettings settings,
                                Tracker analytics,
                                LoggingWriter tracker) {
        this.context = context;
        this.settings = settings;
        this.analytics = analytics;
        this.tracker = tracker;
    }

    /**
     * Synchronized so that concurrent first calls build only one PremiumService. Later calls
     * return at once.
     */
    public synchronized void initialize() {
        if (!initialized) {
            // Uses product version 1 when the remote config has no value for this key.
            int productVersion = ShepherdConfig.getInstance().getInt("premium_product_version", 1);

            SubscriptionComponent component = new SubscriptionComponent(
                    context,
                    settings.getProfileId(),
                    analytics,
                    ProductBundle.ABS,
                    productVersion,
                    tracker,
                    new CustomFontProvider()
            );
            subscriptionClient = new PremiumService(component);
            // Set last, so if building the component or service throws, the next call tries again.
            initialized = true;
        }
    }

    /**
     * Builds the client on first call. After a normal return the client is never null.
     */
    PremiumService getSubscriptionClient() {
        initialize();
        return subscriptionClient;
    }
}
