package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreMobileData from the provided context on each call, then fills its injected fields.
 */
public final class IgnoreMobileData_Factory implements Factory<IgnoreMobileData> {
  private final MembersInjector<IgnoreMobileData> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreMobileData_Factory(MembersInjector<IgnoreMobileData> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreMobileData get() {  
    // A context is requested anew for every instance, and injected fields stay unset until the
    // next line.
    IgnoreMobileData data = new IgnoreMobileData(contextProvider.get());
    membersInjector.injectMembers(data);
    return data;
  }

  public static Factory<IgnoreMobileData> create(MembersInjector<IgnoreMobileData> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreMobileData_Factory(membersInjector, contextProvider);
  }
}
