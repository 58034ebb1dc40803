package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches nothing: every get() runs the ProfileManager constructor, which reads settings and loads
 * the active profile from storage.
 */
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<Settings> settingsProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DeviceProfileChanger> deviceProfileChangerProvider;
  private final Provider<BurgerTracker> burgerTrackerProvider;

  public ProfileManager_Factory(Provider<Settings> settingsProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<Bus> busProvider, Provider<DeviceProfileChanger> deviceProfileChangerProvider, Provider<BurgerTracker> burgerTrackerProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // only when get() calls it.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert deviceProfileChangerProvider != null;
    this.deviceProfileChangerProvider = deviceProfileChangerProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public ProfileManager get() {  
    // Arguments follow the constructor's parameter order: settings, loader helper, bus, profile
    // changer, tracker.
    return new ProfileManager(settingsProvider.get(), profileLoaderHelperProvider.get(), busProvider.get(), deviceProfileChangerProvider.get(), burgerTrackerProvider.get());  }

  public static Factory<ProfileManager> create(Provider<Settings> settingsProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider, Provider<Bus> busProvider, Provider<DeviceProfileChanger> deviceProfileChangerProvider, Provider<BurgerTracker> burgerTrackerProvider) {
    return new ProfileManager_Factory(settingsProvider, profileLoaderHelperProvider, busProvider, deviceProfileChangerProvider, burgerTrackerProvider);
  }
}
