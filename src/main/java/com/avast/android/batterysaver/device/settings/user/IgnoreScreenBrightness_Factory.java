package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreScreenBrightness from the provided context on each call, then fills its injected
 * fields.
 */
public final class IgnoreScreenBrightness_Factory implements Factory<IgnoreScreenBrightness> {
  private final MembersInjector<IgnoreScreenBrightness> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenBrightness_Factory(MembersInjector<IgnoreScreenBrightness> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenBrightness get() {  
    // A context is requested anew for every instance; injected fields stay unset until the next
    // line, so the constructor cannot use them.
    IgnoreScreenBrightness brightness = new IgnoreScreenBrightness(contextProvider.get());
    membersInjector.injectMembers(brightness);
    return brightness;
  }

  public static Factory<IgnoreScreenBrightness> create(MembersInjector<IgnoreScreenBrightness> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreScreenBrightness_Factory(membersInjector, contextProvider);
  }
}
