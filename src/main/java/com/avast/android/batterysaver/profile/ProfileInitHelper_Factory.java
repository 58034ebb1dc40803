package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProfileInitHelper on every get(); nothing is cached here.
 */
public final class ProfileInitHelper_Factory implements Factory<ProfileInitHelper> {
  private final Provider<ProfileLoaderHelper> loaderHelperProvider;
  private final Provider<ProfileStorage> profileStorageProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ScreenRotation> screenRotationProvider;
  private final Provider<MobileData> mobileDataProvider;
  private final Provider<AutoSynchronization> autoSynchronizationProvider;
  private final Provider<Settings> settingsProvider;

  @Override
  public ProfileInitHelper get() {
    return createProfileInitHelper();
  }

  /**
   * These asserts run only when assertions are enabled in the JVM. Without them a null provider
   * fails only when get() is first called.
   */
  public ProfileInitHelper_Factory(Provider<ProfileLoaderHelper> loaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<Bus> busProvider, Provider<ScreenRotation> screenRotationProvider, Provider<MobileData> mobileDataProvider, Provider<AutoSynchronization> autoSynchronizationProvider, Provider<Settings> settingsProvider) {  
    assert loaderHelperProvider != null;
    this.loaderHelperProvider = loaderHelperProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert screenRotationProvider != null;
    this.screenRotationProvider = screenRotationProvider;
    assert mobileDataProvider != null;
    this.mobileDataProvider = mobileDataProvider;
    assert autoSynchronizationProvider != null;
    this.autoSynchronizationProvider = autoSynchronizationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public ProfileInitHelper createProfileInitHelper() {
    // Each dependency is pulled from its provider at construction time, so every helper holds the
    // instances its providers gave at that moment.
    return new ProfileInitHelper(loaderHelperProvider.get(), profileStorageProvider.get(), busProvider.get(), screenRotationProvider.get(), mobileDataProvider.get(), autoSynchronizationProvider.get(), settingsProvider.get());
  }

  /**
   * Static convenience wrapper around the constructor.
   */
  public static Factory<ProfileInitHelper> create(Provider<ProfileLoaderHelper> loaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<Bus> busProvider, Provider<ScreenRotation> screenRotationProvider, Provider<MobileData> mobileDataProvider, Provider<AutoSynchronization> autoSynchronizationProvider, Provider<Settings> settingsProvider) {  
    return new ProfileInitHelper_Factory(loaderHelperProvider, profileStorageProvider, busProvider, screenRotationProvider, mobileDataProvider, autoSynchronizationProvider, settingsProvider);
  }
}
