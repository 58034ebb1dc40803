package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills ProfileFeedFragment's fields. Most are assigned directly, so those fields must not be
 * private and the class must stay in this package. secureSettingsProvider supplies
 * BatteryStatsSettings.
 */
public final class ProfileFeedFragmentMembersInjector implements MembersInjector<ProfileFeedFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Feed> feedProvider;

  private final Provider<FeedAdHelper> feedHelperProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  private final Provider<FacebookTracker> facebookClientProvider;

  private final Provider<FeedParamsBuilder> feedParamsBuilderProvider;

  private final Provider<ProfileRepository> profileLoaderProvider;

  /**
   * Parameter order here, in create() and in the caller must agree. Arguments are matched by
   * position only.
   */
  public ProfileFeedFragmentMembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<ProfileRepository> profileLoaderProvider) {
    // Checked only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert feedHelperProvider != null;
    this.feedHelperProvider = feedHelperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert facebookClientProvider != null;
    this.facebookClientProvider = facebookClientProvider;
    assert feedParamsBuilderProvider != null;
    this.feedParamsBuilderProvider = feedParamsBuilderProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  @Override
  public void injectMembers(ProfileFeedFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<ProfileFeedFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<ProfileRepository> profileLoaderProvider) {
    return new ProfileFeedFragmentMembersInjector(
        trackerProvider,
        feedProvider,
        feedHelperProvider,
        settingsProvider,
        secureSettingsProvider,
        premiumServiceProvider,
        facebookClientProvider,
        feedParamsBuilderProvider,
        profileLoaderProvider);
  }

  /**
   * Throws before touching any field when instance is null.
   */
  public void injectFragment(ProfileFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives trackerProvider, and mTracker is set again from the same provider
    // below. With an unscoped provider the two can be different instances.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mFeed = feedProvider.get();
    instance.mFeedHelper = feedHelperProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mSecureSettings = secureSettingsProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mFacebookAppEventsLoggerClient = facebookClientProvider.get();
    // DoubleCheck.lazy delays creation of FeedParamsBuilder until the first Lazy.get() and then
    // returns that same instance. Its settings, charging and premium dependencies are resolved
    // only at that point.
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilderProvider);
    instance.mProfileLoaderHelper = profileLoaderProvider.get();
  }
}
