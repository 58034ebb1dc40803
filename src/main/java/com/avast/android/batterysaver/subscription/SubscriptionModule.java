package com.avast.android.batterysaver.subscription;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.batterysaver.core.PromoDisplayListener;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.notification.NotificationController;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

/**
 * Dagger module that wires the subscription client, its promo listener and the feed ad helper from
 * a single SubscriptionProvider.
 */
@Module
public class SubscriptionModule {

    /**
     * Singleton, so every consumer shares the one client that SubscriptionProvider builds on first
     * use.
     */
    @Provides
    @Singleton
    PremiumService provideSubscriptionClient(SubscriptionProvider provider) {
        return provider.getSubscriptionClient();
    }

    /**
     * Not scoped, so this runs each time the set is built and registers a fresh
     * DiscountNotificationListener each time.
     */
    @Provides
    @IntoSet
    NotificationCenterExtension provideSubscriptionListener(PremiumService premiumService,
                                                            NotificationController notificationService) {
        PromoDisplayListener discountNotificationListener = new DiscountNotificationListener(notificationService);
        premiumService.addPromoNotificationListener(discountNotificationListener);
        return premiumService.getPromoPushListener();
    }

    @Provides
    @Singleton
    public FeedAdHelper provideFeed(PremiumService premiumService,
                                                BatteryStatsSettings settings) {

        return new FeedAdHelper(premiumService, settings);
    }

}
