package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;

import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mTracker after the BroadcastReceiver supertype's own injection; each call takes a fresh
 * value from the provider.
 */
public final class ProfileNotificationDismissReceiver_MembersInjector implements MembersInjector<ProfileNotificationDismissReceiver> {
  private final MembersInjector<BroadcastReceiver> broadcastReceiverInjector;
  private final Provider<Tracker> trackerProvider;

  public ProfileNotificationDismissReceiver_MembersInjector(MembersInjector<BroadcastReceiver> broadcastReceiverInjector, Provider<Tracker> trackerProvider) {    
    // Asserts run only when assertions are enabled; otherwise a null is stored and fails on first
    // use.
    assert broadcastReceiverInjector != null;
    this.broadcastReceiverInjector = broadcastReceiverInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ProfileNotificationDismissReceiver instance) {
    // A null instance fails here with an explicit message instead of inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    broadcastReceiverInjector.injectMembers(instance);
    instance.mTracker = trackerProvider.get();
  }

  public static MembersInjector<ProfileNotificationDismissReceiver> create(MembersInjector<BroadcastReceiver> broadcastReceiverInjector, Provider<Tracker> trackerProvider) {
    return new ProfileNotificationDismissReceiver_MembersInjector(broadcastReceiverInjector, trackerProvider);
  }
}
