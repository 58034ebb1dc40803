package com.avast.android.batterysaver.connectivity;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.MusicActiveChecker;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetConnectivityManagerFactory implements Factory<InternetConnectivityManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<WifiController> wifiControllerProvider;
  private final Provider<MobileDataController> mobileDataControllerProvider;
  private final Provider<MusicActiveChecker> connectionCheckerProvider;

  public InternetConnectivityManagerFactory(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<EventBus> busProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<WifiController> wifiControllerProvider, Provider<MobileDataController> mobileDataControllerProvider, Provider<MusicActiveChecker> connectionCheckerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider passes here
    // and fails with NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert wifiControllerProvider != null;
    this.wifiControllerProvider = wifiControllerProvider;
    assert mobileDataControllerProvider != null;
    this.mobileDataControllerProvider = mobileDataControllerProvider;
    assert connectionCheckerProvider != null;
    this.connectionCheckerProvider = connectionCheckerProvider;
  }

  @Override
  public InternetConnectivityManager get() {  
    // The argument order must match the constructor, where Settings2 comes second, right after
    // Context.
    return new InternetConnectivityManager(contextProvider.get(), settingsProvider.get(), busProvider.get(), profileManagerProvider.get(), profileRepositoryProvider.get(), wifiControllerProvider.get(), mobileDataControllerProvider.get(), connectionCheckerProvider.get());
  }

  public static Factory<InternetConnectivityManager> create(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<EventBus> busProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<WifiController> wifiControllerProvider, Provider<MobileDataController> mobileDataControllerProvider, Provider<MusicActiveChecker> connectionCheckerProvider) {  
    return new InternetConnectivityManagerFactory(contextProvider, settingsProvider, busProvider, profileManagerProvider, profileRepositoryProvider, wifiControllerProvider, mobileDataControllerProvider, connectionCheckerProvider);
  }
}
