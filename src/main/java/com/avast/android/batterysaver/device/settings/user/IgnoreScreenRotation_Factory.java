package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreScreenRotation from the provided context on each call, then fills its injected
 * fields.
 */
public final class IgnoreScreenRotation_Factory implements Factory<IgnoreScreenRotation> {
  private final MembersInjector<IgnoreScreenRotation> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenRotation_Factory(MembersInjector<IgnoreScreenRotation> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenRotation get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreScreenRotation rotation = new IgnoreScreenRotation(contextProvider.get());
    membersInjector.injectMembers(rotation);
    return rotation;
  }

  public static Factory<IgnoreScreenRotation> create(MembersInjector<IgnoreScreenRotation> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreScreenRotation_Factory(membersInjector, contextProvider);
  }
}
