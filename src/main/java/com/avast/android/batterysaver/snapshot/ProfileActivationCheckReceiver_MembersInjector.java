package com.avast.android.batterysaver.snapshot;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the receiver's package-private fields. It is called from onReceive
 * when mBus is still null.
 */
public final class ProfileActivationCheckReceiver_MembersInjector
    implements MembersInjector<ProfileActivationCheckReceiver> {
  private final MembersInjector<BroadcastReceiver> superInjector;

  private final Provider<ProfileRepository> profileLoaderHelperProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider;

  public ProfileActivationCheckReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public void injectMembers(ProfileActivationCheckReceiver instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BroadcastReceiver members are injected before the receiver's own fields.
    superInjector.injectMembers(instance);
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    // Once mBus is set, the receiver's null check will not inject again.
    instance.mBus = busProvider.get();
    instance.mProfileActivationCheckAlarmManager = alarmManagerProvider.get();
  }

  /**
   * Static entry point used by the component to get this injector.
   */
  public static MembersInjector<ProfileActivationCheckReceiver> create(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<EventBus> busProvider,
      Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider) {
    return new ProfileActivationCheckReceiver_MembersInjector(
        superInjector,
        profileLoaderHelperProvider,
        busProvider,
        alarmManagerProvider);
  }
}
