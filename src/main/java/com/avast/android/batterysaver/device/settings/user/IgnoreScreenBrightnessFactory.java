package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new IgnoreScreenBrightness on each get(), passing a Context taken from the provider at
 * that moment, then injects the publisher.
 */
public final class IgnoreScreenBrightnessFactory implements Factory<IgnoreScreenBrightness> {
  private final MembersInjector<IgnoreScreenBrightness> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenBrightnessFactory(MembersInjector<IgnoreScreenBrightness> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenBrightness get() {
    // If the Context provider returns null, that null is passed to the constructor unchanged.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreScreenBrightness(contextProvider.get()));
  }

  public static Factory<IgnoreScreenBrightness> create(MembersInjector<IgnoreScreenBrightness> membersInjector, Provider<Context> contextProvider) {    return new IgnoreScreenBrightnessFactory(membersInjector, contextProvider);
  }
}
