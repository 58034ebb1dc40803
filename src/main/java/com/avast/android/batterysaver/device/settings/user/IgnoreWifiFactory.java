package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Produces a new IgnoreWifi per get(). Its publisher is set after construction, without taking the
 * instance lock, before the instance is returned.
 */
public final class IgnoreWifiFactory implements Factory<IgnoreWifi> {
  private final MembersInjector<IgnoreWifi> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreWifiFactory(MembersInjector<IgnoreWifi> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreWifi get() {
    return MembersInjectors.injectMembers(membersInjector, new IgnoreWifi(contextProvider.get()));
  }

  public static Factory<IgnoreWifi> create(MembersInjector<IgnoreWifi> membersInjector, Provider<Context> contextProvider) {    return new IgnoreWifiFactory(membersInjector, contextProvider);
  }
}
