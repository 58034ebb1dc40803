package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreVibrationRinger from the provided context on each call, then fills its injected
 * fields.
 */
public final class IgnoreVibrationRinger_Factory implements Factory<IgnoreVibrationRinger> {
  private final MembersInjector<IgnoreVibrationRinger> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreVibrationRinger_Factory(MembersInjector<IgnoreVibrationRinger> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreVibrationRinger get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreVibrationRinger ringer = new IgnoreVibrationRinger(contextProvider.get());
    membersInjector.injectMembers(ringer);
    return ringer;
  }

  public static Factory<IgnoreVibrationRinger> create(MembersInjector<IgnoreVibrationRinger> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreVibrationRinger_Factory(membersInjector, contextProvider);
  }
}
