package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreScreenBrightnessMode from the provided context on each call, then fills its
 * injected fields.
 */
public final class IgnoreScreenBrightnessMode_Factory implements Factory<IgnoreScreenBrightnessMode> {
  private final MembersInjector<IgnoreScreenBrightnessMode> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenBrightnessMode_Factory(MembersInjector<IgnoreScreenBrightnessMode> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenBrightnessMode get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreScreenBrightnessMode mode = new IgnoreScreenBrightnessMode(contextProvider.get());
    membersInjector.injectMembers(mode);
    return mode;
  }

  public static Factory<IgnoreScreenBrightnessMode> create(MembersInjector<IgnoreScreenBrightnessMode> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreScreenBrightnessMode_Factory(membersInjector, contextProvider);
  }
}
