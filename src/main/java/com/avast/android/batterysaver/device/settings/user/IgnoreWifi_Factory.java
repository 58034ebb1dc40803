package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreWifi from the provided context on each call, then fills its injected fields.
 */
public final class IgnoreWifi_Factory implements Factory<IgnoreWifi> {
  private final MembersInjector<IgnoreWifi> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreWifi_Factory(MembersInjector<IgnoreWifi> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreWifi get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreWifi wifi = new IgnoreWifi(contextProvider.get());
    membersInjector.injectMembers(wifi);
    return wifi;
  }

  public static Factory<IgnoreWifi> create(MembersInjector<IgnoreWifi> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreWifi_Factory(membersInjector, contextProvider);
  }
}
