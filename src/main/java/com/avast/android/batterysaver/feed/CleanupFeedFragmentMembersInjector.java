package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.app.cleanup.CleanupCooldown;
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
 * Dagger members injector for CleanupFeedFragment. It sets the FeedFragment fields plus the
 * cleanup cooldown.
 */
public final class CleanupFeedFragmentMembersInjector
    implements MembersInjector<CleanupFeedFragment> {

  private final Provider<Tracker> tracker;
  private final Provider<Feed> feed;
  private final Provider<FeedAdHelper> feedHelper;
  private final Provider<Settings2> settings;
  private final Provider<BatteryStatsSettings> secureSettings;
  private final Provider<PremiumService> premiumService;
  private final Provider<FacebookTracker> eventLogger;
  private final Provider<FeedParamsBuilder> feedParamsBuilder;
  private final Provider<CleanupCooldown> cleaningTracker;

  public CleanupFeedFragmentMembersInjector(Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<CleanupCooldown> cleaningTrackerProvider) {  
    // These asserts only run when assertions are enabled.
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
    assert cleaningTrackerProvider != null;
    this.cleaningTracker = cleaningTrackerProvider;
  }

  public static MembersInjector<CleanupFeedFragment> create(Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<CleanupCooldown> cleaningTrackerProvider) {
    return new CleanupFeedFragmentMembersInjector(trackerProvider, feedProvider, feedHelperProvider, settingsProvider, secureSettingsProvider, premiumServiceProvider, eventLoggerProvider, feedParamsBuilderProvider, cleaningTrackerProvider);
  }

  @Override
  public void injectMembers(final CleanupFeedFragment instance) {
    // Throws with a message for a null target regardless of assertion settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker is injected twice, here and as mTracker. These are separate get() calls.
    BaseFragmentMembersInjector.injectTracker(instance, tracker);
    instance.mFeed = feed.get();
    instance.mFeedHelper = feedHelper.get();
    instance.mSettings = settings.get();
    instance.mSecureSettings = secureSettings.get();
    instance.mPremiumService = premiumService.get();
    instance.mTracker = tracker.get();
    instance.mFacebookAppEventsLoggerClient = eventLogger.get();
    // The builder is created on first use and then reused, not at injection.
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilder);
    // This is the only field specific to CleanupFeedFragment.
    instance.mCleaningTracker = cleaningTracker.get();
  }
}
