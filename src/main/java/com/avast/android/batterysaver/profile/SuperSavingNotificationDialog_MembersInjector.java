package com.avast.android.batterysaver.profile;

import android.support.v4.app.DialogFragment;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of SuperSavingNotificationDialog from their providers.
 */
public final class SuperSavingNotificationDialog_MembersInjector implements MembersInjector<SuperSavingNotificationDialog> {
  private final MembersInjector<DialogFragment> dialogFragmentInjector;
  private final Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private final Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;

  @Override
  public void injectMembers(SuperSavingNotificationDialog instance) {
    injectFields(instance);
  }

  /**
   * The assertions run only when assertions are enabled. Otherwise a null provider fails later,
   * during injection.
   */
  public SuperSavingNotificationDialog_MembersInjector(MembersInjector<DialogFragment> dialogFragmentInjector, Provider<ProfileNotificationManager> profileNotificationManagerProvider, Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
    assert dialogFragmentInjector != null;
    this.dialogFragmentInjector = dialogFragmentInjector;
    assert profileNotificationManagerProvider != null;
    this.profileNotificationManagerProvider = profileNotificationManagerProvider;
    assert superSavingDialogHelperProvider != null;
    this.superSavingDialogHelperProvider = superSavingDialogHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  public static MembersInjector<SuperSavingNotificationDialog> create(MembersInjector<DialogFragment> dialogFragmentInjector, Provider<ProfileNotificationManager> profileNotificationManagerProvider, Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider, Provider<Tracker> trackerProvider, Provider<BurgerTracker> burgerTrackerProvider) {  
      return new SuperSavingNotificationDialog_MembersInjector(dialogFragmentInjector, profileNotificationManagerProvider, superSavingDialogHelperProvider, trackerProvider, burgerTrackerProvider);
  }

  public void injectFields(SuperSavingNotificationDialog instance) {  
    // A null instance fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members of the DialogFragment superclass are injected before this class's own fields.
    dialogFragmentInjector.injectMembers(instance);
    // Each field receives what its provider returns at this call. Injecting again replaces all
    // four values.
    instance.mProfileNotificationManager = profileNotificationManagerProvider.get();
    instance.mSuperSavingDialogHelper = superSavingDialogHelperProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
  }

}
