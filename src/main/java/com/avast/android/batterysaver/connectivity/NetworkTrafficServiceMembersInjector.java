package com.avast.android.batterysaver.connectivity;

import android.app.ActivityManager;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mBus and mActivityManager directly, so both fields must stay non-private under these
 * names.
 */
public final class NetworkTrafficServiceMembersInjector implements MembersInjector<NetworkTrafficService> {
  private final Provider<EventBus> busProvider;
  private final Provider<ActivityManager> activityManagerProvider;

  public NetworkTrafficServiceMembersInjector(Provider<EventBus> busProvider, Provider<ActivityManager> activityManagerProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public void injectMembers(NetworkTrafficService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  // Each injection takes fresh values from the providers; whether those are shared depends on
  // their bindings.
  instance.mBus = busProvider.get();
  instance.mActivityManager = activityManagerProvider.get();
  }

  public static MembersInjector<NetworkTrafficService> create(Provider<EventBus> busProvider, Provider<ActivityManager> activityManagerProvider) {  
    return new NetworkTrafficServiceMembersInjector(busProvider, activityManagerProvider);
  }
}
