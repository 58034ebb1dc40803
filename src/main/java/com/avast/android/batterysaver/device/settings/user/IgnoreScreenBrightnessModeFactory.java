package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new IgnoreScreenBrightnessMode per get(). The Context goes to the constructor, which
 * stores it for the write-permission check, and the rest is injected afterwards.
 */
public final class IgnoreScreenBrightnessModeFactory implements Factory<IgnoreScreenBrightnessMode> {
  private final MembersInjector<IgnoreScreenBrightnessMode> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenBrightnessModeFactory(MembersInjector<IgnoreScreenBrightnessMode> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenBrightnessMode get() {
    // Injection follows construction, so field values are absent during the constructor.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreScreenBrightnessMode(contextProvider.get()));
  }

  public static Factory<IgnoreScreenBrightnessMode> create(MembersInjector<IgnoreScreenBrightnessMode> membersInjector, Provider<Context> contextProvider) {    return new IgnoreScreenBrightnessModeFactory(membersInjector, contextProvider);
  }
}
