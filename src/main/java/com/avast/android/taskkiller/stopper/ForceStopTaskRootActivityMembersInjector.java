package com.avast.android.taskkiller.stopper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ForceStopTaskRootActivityMembersInjector implements MembersInjector<ForceStopTaskRootActivity> {
  private final Provider<ForceStopTaskAccessor> forceStopManagerProvider;

  public ForceStopTaskRootActivityMembersInjector(Provider<ForceStopTaskAccessor> forceStopManagerProvider) {  
    assert forceStopManagerProvider != null;
    this.forceStopManagerProvider = forceStopManagerProvider;
  }

  @Override
  public void injectMembers(ForceStopTaskRootActivity instance) {  
    // Fails fast instead of leaving the activity's field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy resolves the provider on the first get() and keeps that instance. The
    // activity therefore sees one accessor per injection.
    instance.mForceStopTaskAccessor = DoubleCheck.lazy(forceStopManagerProvider);
  }

  public static MembersInjector<ForceStopTaskRootActivity> create(Provider<ForceStopTaskAccessor> forceStopManagerProvider) {  
    return new ForceStopTaskRootActivityMembersInjector(forceStopManagerProvider);
  }
}
