package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs from the private constructor and from onReceive when mBus is null.
 */
public final class TimeChangesReceiverMembersInjector implements MembersInjector<TimeChangesReceiver> {
  private final Provider<EventBus> busProvider;
  private final Provider<ProfileRepository> profileLoaderProvider;

  public TimeChangesReceiverMembersInjector(Provider<EventBus> busProvider,
      Provider<ProfileRepository> profileLoaderProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    // Checked only when assertions are enabled; a null provider otherwise fails at its first
    // get().
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  public static MembersInjector<TimeChangesReceiver> create(Provider<EventBus> busProvider,
      Provider<ProfileRepository> profileLoaderProvider) {
      return new TimeChangesReceiverMembersInjector(busProvider, profileLoaderProvider);
  }

  @Override
  public void injectMembers(TimeChangesReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onReceive posts through mBus and then rescheduleAlarm reads mProfileLoaderHelper, so both
    // must be set here.
    instance.mBus = this.busProvider.get();
    instance.mProfileLoaderHelper = this.profileLoaderProvider.get();
  }
}
