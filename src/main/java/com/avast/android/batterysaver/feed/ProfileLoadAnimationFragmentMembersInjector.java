/*
 * Dagger members injector that fills a ProfileLoadAnimationFragment from six providers, one per
 * field, calling get() on each for every injectMembers call. Unlike the factories in the profile
 * package, its constructor makes no null checks, so a null provider is stored and shows up only as
 * a NullPointerException during injection.
 */
package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the profile loading screen: the base fragment's tracker, then the profile manager, the feed, the profile
 * repository, the settings and the feed parameters builder.
 */
public final class ProfileLoadAnimationFragmentMembersInjector implements MembersInjector<ProfileLoadAnimationFragment> {
  /**
   * Providers, not instances, are held so that each injection resolves its dependency anew;
   * whether it then gets the same object depends on the provider's scope.
   */
  private final Provider<Tracker> trackerProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<FeedParamsBuilder> feedParamsBuilderProvider;

  public ProfileLoadAnimationFragmentMembersInjector(Provider<Tracker> trackerProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<Feed> feedProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Settings2> settingsProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider) {
    this.trackerProvider = trackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.feedProvider = feedProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.feedParamsBuilderProvider = feedParamsBuilderProvider;
  }

  public static MembersInjector<ProfileLoadAnimationFragment> create(Provider<Tracker> trackerProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<Feed> feedProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Settings2> settingsProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider) {
    return new ProfileLoadAnimationFragmentMembersInjector(trackerProvider, profileManagerProvider, feedProvider, profileRepositoryProvider, settingsProvider, feedParamsBuilderProvider);
  }

  @Override
  public void injectMembers(ProfileLoadAnimationFragment instance) {
    // A null target is rejected before any provider is touched, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker field belongs to the base fragment, so its assignment is delegated to
    // BaseFragmentMembersInjector instead of being written here.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mProfileManager = profileManagerProvider.get();
    instance.mFeed = feedProvider.get();
    // The profile repository lands in the field named mProfileLoaderHelper.
    instance.mProfileLoaderHelper = profileRepositoryProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mFeedParamsBuilder = feedParamsBuilderProvider.get();
  }
}
