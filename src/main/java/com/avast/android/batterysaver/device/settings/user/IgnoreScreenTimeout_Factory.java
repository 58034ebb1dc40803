package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreScreenTimeout from the provided context on each call, then fills its injected
 * fields.
 */
public final class IgnoreScreenTimeout_Factory implements Factory<IgnoreScreenTimeout> {
  private final MembersInjector<IgnoreScreenTimeout> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenTimeout_Factory(MembersInjector<IgnoreScreenTimeout> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenTimeout get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreScreenTimeout timeout = new IgnoreScreenTimeout(contextProvider.get());
    membersInjector.injectMembers(timeout);
    return timeout;
  }

  public static Factory<IgnoreScreenTimeout> create(MembersInjector<IgnoreScreenTimeout> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreScreenTimeout_Factory(membersInjector, contextProvider);
  }
}
