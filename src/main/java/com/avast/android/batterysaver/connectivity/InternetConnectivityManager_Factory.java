package com.avast.android.batterysaver.connectivity;

import android.content.Context;

import com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.scanner.foreground.ForegroundApps;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.Wifi;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new InternetConnectivityManager on every call and caches nothing
 * itself.
 */
public final class InternetConnectivityManager_Factory implements Factory<InternetConnectivityManager> {
  @Override
  public InternetConnectivityManager get() {
    return newInstance();
  }

  /**
   * Each provider is queried once per newInstance() call.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<Wifi> wifiProvider;
  private final Provider<MobileData> mobileDataProvider;
  private final Provider<ForegroundApps> foregroundAppsProvider;
  private final Provider<MusicStreamMonitor> musicStreamMonitorProvider;

  public InternetConnectivityManager_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<Bus> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<Wifi> wifiProvider,
      Provider<MobileData> mobileDataProvider,
      Provider<ForegroundApps> foregroundAppsProvider,
      Provider<MusicStreamMonitor> musicStreamMonitorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, in newInstance().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert wifiProvider != null;
    this.wifiProvider = wifiProvider;
    assert mobileDataProvider != null;
    this.mobileDataProvider = mobileDataProvider;
    assert foregroundAppsProvider != null;
    this.foregroundAppsProvider = foregroundAppsProvider;
    assert musicStreamMonitorProvider != null;
    this.musicStreamMonitorProvider = musicStreamMonitorProvider;
  }

  public InternetConnectivityManager newInstance() {
    // Argument order must match the constructor parameters exactly. The ForegroundApps provider
    // must supply the @Named("app_type_messenger") binding.
    return new InternetConnectivityManager(
          contextProvider.get(), settingsProvider.get(), busProvider.get(), profileManagerProvider.get(), profileLoaderHelperProvider.get(), wifiProvider.get(), mobileDataProvider.get(), foregroundAppsProvider.get(), musicStreamMonitorProvider.get());
  }

  /**
   * Static equivalent of the constructor; the same providers yield the same behaviour.
   */
  public static Factory<InternetConnectivityManager> create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<Bus> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<Wifi> wifiProvider,
      Provider<MobileData> mobileDataProvider,
      Provider<ForegroundApps> foregroundAppsProvider,
      Provider<MusicStreamMonitor> musicStreamMonitorProvider) {
    return new InternetConnectivityManager_Factory(contextProvider, settingsProvider, busProvider, profileManagerProvider, profileLoaderHelperProvider, wifiProvider, mobileDataProvider, foregroundAppsProvider, musicStreamMonitorProvider);
  }
}
