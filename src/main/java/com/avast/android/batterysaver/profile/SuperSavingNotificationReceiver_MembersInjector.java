package com.avast.android.batterysaver.profile;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of SuperSavingNotificationReceiver after any BroadcastReceiver
 * members.
 */
public final class SuperSavingNotificationReceiver_MembersInjector implements MembersInjector<SuperSavingNotificationReceiver> {
  private final MembersInjector<BroadcastReceiver> receiverInjector;
  private final Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private final Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;

  public SuperSavingNotificationReceiver_MembersInjector(MembersInjector<BroadcastReceiver> receiverInjector, Provider<ProfileNotificationManager> profileNotificationManagerProvider, Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later in injectMembers.
    assert receiverInjector != null;
    this.receiverInjector = receiverInjector;
    assert profileNotificationManagerProvider != null;
    this.profileNotificationManagerProvider = profileNotificationManagerProvider;
    assert superSavingDialogHelperProvider != null;
    this.superSavingDialogHelperProvider = superSavingDialogHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public void injectMembers(SuperSavingNotificationReceiver instance) {
    // Injecting into null fails fast with a descriptive NullPointerException rather than at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, then the subclass fields. get() is called on every
    // injection, so instance sharing depends on how each provider is bound.
    receiverInjector.injectMembers(instance);
    instance.mProfileNotificationManager = profileNotificationManagerProvider.get();
    instance.mSuperSavingDialogHelper = superSavingDialogHelperProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
  }

  public static MembersInjector<SuperSavingNotificationReceiver> create(MembersInjector<BroadcastReceiver> receiverInjector, Provider<ProfileNotificationManager> profileNotificationManagerProvider, Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
      return new SuperSavingNotificationReceiver_MembersInjector(receiverInjector, profileNotificationManagerProvider, superSavingDialogHelperProvider, trackerProvider, burgerTrackerProvider);
  }
}
