package com.avast.android.batterysaver.app.dev.traffic;

import android.app.Activity;

import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mBus and mTimeUtil into NetworkTrafficScannerActivity. Inherited Activity members are
 * injected first, by the delegate injector.
 */
public final class NetworkTrafficScannerActivity_MembersInjector implements MembersInjector<NetworkTrafficScannerActivity> {
  private final MembersInjector<Activity> activityMembersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * The asserts only run when assertions are enabled. Otherwise, null providers are accepted here
   * and fail later, on first injection.
   */
  public NetworkTrafficScannerActivity_MembersInjector(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> busProvider, Provider<TimeUtil> timeUtilProvider) {  
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  /**
   * Each call asks the providers again, so the instance receives whatever they supply at that
   * moment.
   */
  @Override
  public void injectMembers(NetworkTrafficScannerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityMembersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mTimeUtil = timeUtilProvider.get();
  }

  public static MembersInjector<NetworkTrafficScannerActivity> create(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> busProvider, Provider<TimeUtil> timeUtilProvider) {  
      return new NetworkTrafficScannerActivity_MembersInjector(activityMembersInjector, busProvider, timeUtilProvider);
  }
}
