package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields directly, which requires them to stay non-private and in this package.
 */
public final class ProfileNotificationManager_MembersInjector implements MembersInjector<ProfileNotificationManager> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  public ProfileNotificationManager_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  @Override
  public void injectMembers(ProfileNotificationManager instance) {
    // Fails fast on null instead of failing later on a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fresh values from the providers are assigned on each call, replacing any earlier field
    // values.
    instance.mTracker = trackerProvider.get();
    instance.mNotificationUtils = notificationUtilsProvider.get();
  }

  public static MembersInjector<ProfileNotificationManager> create(
      Provider<Tracker> trackerProvider,
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new ProfileNotificationManager_MembersInjector(trackerProvider, notificationUtilsProvider);
  }
}
