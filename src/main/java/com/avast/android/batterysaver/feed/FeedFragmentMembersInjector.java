package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for FeedFragment. It sets the base fragment's tracker and the fields
 * that FeedFragment declares.
 */
public final class FeedFragmentMembersInjector implements MembersInjector<FeedFragment> {

  private final Provider<Tracker> tracker;
  private final Provider<Feed> feed;
  private final Provider<FeedAdHelper> feedHelper;
  private final Provider<Settings2> settings;
  private final Provider<BatteryStatsSettings> secureSettings;
  private final Provider<PremiumService> premiumService;
  private final Provider<FacebookTracker> eventLogger;
  private final Provider<FeedParamsBuilder> feedParamsBuilder;

  public FeedFragmentMembersInjector(Provider<Tracker> trackerProvider, Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider, Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider) {
    // These asserts only run when assertions are enabled. Otherwise null providers are stored
    // unchecked.
    assert trackerProvider != null;
    this.tracker = trackerProvider;
    assert feedProvider != null;
    this.feed = feedProvider;
    assert feedHelperProvider != null;
    this.feedHelper = feedHelperProvider;
    assert settingsProvider != null;
    this.settings = settingsProvider;
    assert secureSettingsProvider != null;
    this.secureSettings = secureSettingsProvider;
    assert premiumServiceProvider != null;
    this.premiumService = premiumServiceProvider;
    assert eventLoggerProvider != null;
    this.eventLogger = eventLoggerProvider;
    assert feedParamsBuilderProvider != null;
    this.feedParamsBuilder = feedParamsBuilderProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider, Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider, Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider, Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider) {
    return new FeedFragmentMembersInjector(trackerProvider, feedProvider, feedHelperProvider,
        settingsProvider, secureSettingsProvider, premiumServiceProvider, eventLoggerProvider,
        feedParamsBuilderProvider);
  }

  @Override
  public void injectMembers(final FeedFragment instance) {
    // This explicit check keeps a clear message for a null target even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker reaches the fragment twice, through the base injector and as mTracker. Each path
    // calls get() separately.
    BaseFragmentMembersInjector.injectTracker(instance, tracker);
    instance.mFeed = feed.get();
    instance.mFeedHelper = feedHelper.get();
    instance.mSettings = settings.get();
    instance.mSecureSettings = secureSettings.get();
    instance.mPremiumService = premiumService.get();
    instance.mTracker = tracker.get();
    instance.mFacebookAppEventsLoggerClient = eventLogger.get();
    // DoubleCheck.lazy creates the builder on its first get() and returns that instance
    // afterwards, so nothing is built during injection.
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilder);
  }
}
