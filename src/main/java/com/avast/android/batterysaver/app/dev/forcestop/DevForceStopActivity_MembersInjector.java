package com.avast.android.batterysaver.app.dev.forcestop;

import android.app.ListActivity;

import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mAutomaticForceStopper into DevForceStopActivity after the ListActivity members.
 */
public final class DevForceStopActivity_MembersInjector implements MembersInjector<DevForceStopActivity> {
  private final MembersInjector<ListActivity> activityMembersInjector;
  private final Provider<AutomaticForceStopper> forceStopperProvider;

  public DevForceStopActivity_MembersInjector(MembersInjector<ListActivity> activityMembersInjector, Provider<AutomaticForceStopper> forceStopperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert forceStopperProvider != null;
    this.forceStopperProvider = forceStopperProvider;
  }

  @Override
  public void injectMembers(DevForceStopActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityMembersInjector.injectMembers(instance);
    instance.mAutomaticForceStopper = forceStopperProvider.get();
  }

  public static MembersInjector<DevForceStopActivity> create(MembersInjector<ListActivity> activityMembersInjector, Provider<AutomaticForceStopper> forceStopperProvider) {  
      return new DevForceStopActivity_MembersInjector(activityMembersInjector, forceStopperProvider);
  }
}
