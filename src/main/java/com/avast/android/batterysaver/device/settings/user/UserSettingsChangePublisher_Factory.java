package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the publisher from the context and bus providers, then runs the members injector on it;
 * every get() makes a new instance.
 */
public final class UserSettingsChangePublisher_Factory implements Factory<UserSettingsChangePublisher> {
  private final MembersInjector<UserSettingsChangePublisher> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;

  public UserSettingsChangePublisher_Factory(
      MembersInjector<UserSettingsChangePublisher> membersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {  
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public UserSettingsChangePublisher get() {  
    return createPublisher();
  }

  public UserSettingsChangePublisher createPublisher() {  
    // Construction must come before member injection, which needs the instance; each provider is
    // called once per get().
    UserSettingsChangePublisher instance = new UserSettingsChangePublisher(contextProvider.get(), busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserSettingsChangePublisher> create(
      MembersInjector<UserSettingsChangePublisher> membersInjector,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new UserSettingsChangePublisher_Factory(membersInjector, contextProvider, busProvider);
  }
}
