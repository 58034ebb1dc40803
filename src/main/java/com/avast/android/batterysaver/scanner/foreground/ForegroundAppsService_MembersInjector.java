package com.avast.android.batterysaver.scanner.foreground;

import android.app.Service;

import com.avast.android.batterysaver.util.ForegroundUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The three ForegroundApps providers share one type and differ only by position, in the order
 * messenger, music streamer, all.
 */
public final class ForegroundAppsService_MembersInjector implements MembersInjector<ForegroundAppsService> {
  private final MembersInjector<Service> serviceInjector;
  private final Provider<ForegroundApps> messengersProvider;
  private final Provider<ForegroundApps> musicStreamersProvider;
  private final Provider<ForegroundApps> allAppsProvider;
  private final Provider<ForegroundUtil> foregroundUtilProvider;
  
  public ForegroundAppsService_MembersInjector(MembersInjector<Service> serviceInjector, Provider<ForegroundApps> messengersProvider, Provider<ForegroundApps> musicStreamersProvider, Provider<ForegroundApps> allAppsProvider, Provider<ForegroundUtil> foregroundUtilProvider) {  
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert messengersProvider != null;
    this.messengersProvider = messengersProvider;
    assert musicStreamersProvider != null;
    this.musicStreamersProvider = musicStreamersProvider;
    assert allAppsProvider != null;
    this.allAppsProvider = allAppsProvider;
    assert foregroundUtilProvider != null;
    this.foregroundUtilProvider = foregroundUtilProvider;
  }

  @Override
  public void injectMembers(ForegroundAppsService instance) {  
    if (instance == null) {
      // Rejects a null service before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members inherited from Service are injected first, then this class's fields.
    serviceInjector.injectMembers(instance);
    // Each assignment must match its provider's position. Swapped arguments would compile and
    // silently wire the wrong recorder.
    instance.mMessengers = messengersProvider.get();
    instance.mMusicStreamers = musicStreamersProvider.get();
    instance.mAllApps = allAppsProvider.get();
    instance.mForegroundUtil = foregroundUtilProvider.get();
  }

  public static MembersInjector<ForegroundAppsService> create(MembersInjector<Service> serviceInjector, Provider<ForegroundApps> messengersProvider, Provider<ForegroundApps> musicStreamersProvider, Provider<ForegroundApps> allAppsProvider, Provider<ForegroundUtil> foregroundUtilProvider) {
    return new ForegroundAppsService_MembersInjector(serviceInjector, messengersProvider, musicStreamersProvider, allAppsProvider, foregroundUtilProvider);
  }
}
