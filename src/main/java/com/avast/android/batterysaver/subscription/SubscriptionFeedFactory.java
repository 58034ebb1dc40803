package com.avast.android.batterysaver.subscription;

import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to SubscriptionModule.provideFeed. Each get() returns a new FeedAdHelper, because
 * nothing is cached here.
 */
public final class SubscriptionFeedFactory implements Factory<FeedAdHelper> {
  private final SubscriptionModule module;

  private final Provider<PremiumService> subscriptionClientProvider;

  private final Provider<BatteryStatsSettings> settingsProvider;

  @Override
public FeedAdHelper get() {  
    return provideFeed();
  }

  /**
   * The asserts are active only when assertions are enabled. A null argument otherwise surfaces at
   * get().
   */
  public SubscriptionFeedFactory(SubscriptionModule module, Provider<PremiumService> subscriptionClientProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert subscriptionClientProvider != null;
    this.subscriptionClientProvider = subscriptionClientProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public FeedAdHelper provideFeed() {  
    // The client is resolved before the settings. If the module returns null, checkNotNull throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFeed(subscriptionClientProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdHelper> create(SubscriptionModule module, Provider<PremiumService> subscriptionClientProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    return new SubscriptionFeedFactory(module, subscriptionClientProvider, settingsProvider);
  }
}
