package com.avast.android.batterysaver.profile;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SuperSavingDialogHelper on every get(). Each dependency is taken from its provider
 * at that moment.
 */
public final class SuperSavingDialogHelper_Factory implements Factory<SuperSavingDialogHelper> {
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<ProfileStorage> profileStorageProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<Bus> busProvider;

  @Override
  public SuperSavingDialogHelper get() {
    return create();
  }

  /**
   * The assertions run only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, in create().
   */
  public SuperSavingDialogHelper_Factory(Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<ProfileManager> profileManagerProvider, Provider<Bus> busProvider) {  
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public SuperSavingDialogHelper create() {  
    // Arguments follow the helper's constructor order: loader, storage, manager, bus.
    return new SuperSavingDialogHelper(profileLoaderHelperProvider.get(), profileStorageProvider.get(), profileManagerProvider.get(), busProvider.get());
  }

  public static Factory<SuperSavingDialogHelper> create(Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<ProfileManager> profileManagerProvider, Provider<Bus> busProvider) {  
    return new SuperSavingDialogHelper_Factory(profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider);
  }
}
