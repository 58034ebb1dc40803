package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;

import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MusicNotificationReceiver.
 */
public final class MusicNotificationReceiver_MembersInjector
    implements MembersInjector<MusicNotificationReceiver> {
  private final MembersInjector<BroadcastReceiver> superInjector;
  private final Provider<Tracker> trackerProvider;
  private final Provider<ProfileManager> profileManagerProvider;

  public MusicNotificationReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<Tracker> trackerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public void injectMembers(MusicNotificationReceiver instance) {
    // Fails fast with a clear message instead of a later NullPointerException on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's fields. Each get() runs on every
    // injection.
    superInjector.injectMembers(instance);
    instance.mTracker = trackerProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<MusicNotificationReceiver> create(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<Tracker> trackerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new MusicNotificationReceiver_MembersInjector(
        superInjector, trackerProvider, profileManagerProvider);
  }
}
