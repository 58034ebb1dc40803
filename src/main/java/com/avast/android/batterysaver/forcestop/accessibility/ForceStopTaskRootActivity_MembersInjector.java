package com.avast.android.batterysaver.forcestop.accessibility;

import android.app.Activity;

import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class ForceStopTaskRootActivity_MembersInjector implements MembersInjector<ForceStopTaskRootActivity> {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<AutomaticForceStopper> automaticForceStopperProvider;

  public ForceStopTaskRootActivity_MembersInjector(MembersInjector<Activity> activityInjector, Provider<AutomaticForceStopper> automaticForceStopperProvider) {  
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert automaticForceStopperProvider != null;
    this.automaticForceStopperProvider = automaticForceStopperProvider;
  }

  @Override
  public void injectMembers(ForceStopTaskRootActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    activityInjector.injectMembers(instance);
    // The lazy wrapper calls the provider only on its first get() and reuses that result
    // afterwards, so the force stopper is not built until the activity first asks for it.
    instance.mAutomaticForceStopper = DoubleCheckLazy.create(automaticForceStopperProvider);
  }

  public static MembersInjector<ForceStopTaskRootActivity> create(MembersInjector<Activity> activityInjector, Provider<AutomaticForceStopper> automaticForceStopperProvider) {  
    return new ForceStopTaskRootActivity_MembersInjector(activityInjector, automaticForceStopperProvider);
  }
}
