package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an already constructed receiver instead of creating it.
 */
public final class ProfileCouldActivateNotificationReceiver_MembersInjector
    implements MembersInjector<ProfileCouldActivateNotificationReceiver> {
  private final MembersInjector<BroadcastReceiver> broadcastReceiverInjector;
  private final Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<ProfileStorage> profileStorageProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;

  public ProfileCouldActivateNotificationReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> broadcastReceiverInjector,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Bus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<BurgerTracker> burgerTrackerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException at injection time.
    assert broadcastReceiverInjector != null;
    this.broadcastReceiverInjector = broadcastReceiverInjector;
    assert profileNotificationManagerProvider != null;
    this.profileNotificationManagerProvider = profileNotificationManagerProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public void injectMembers(ProfileCouldActivateNotificationReceiver instance) {
    // A null receiver is rejected up front, so no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from BroadcastReceiver are injected first, then this class's own fields.
    broadcastReceiverInjector.injectMembers(instance);
    // Each injection asks every provider again. Whether that yields a shared object or a new one
    // depends on the provider's scope.
    instance.mProfileNotificationManager = profileNotificationManagerProvider.get();
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mProfileStorage = profileStorageProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
    instance.mBus = busProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<ProfileCouldActivateNotificationReceiver> create(
      MembersInjector<BroadcastReceiver> broadcastReceiverInjector,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Bus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<BurgerTracker> burgerTrackerProvider) {  
    return new ProfileCouldActivateNotificationReceiver_MembersInjector(broadcastReceiverInjector, profileNotificationManagerProvider, profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider, trackerProvider, burgerTrackerProvider);
  }
}
