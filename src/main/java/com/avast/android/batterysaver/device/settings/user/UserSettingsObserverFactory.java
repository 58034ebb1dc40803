package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new observer from the providers on each get and then runs member
 * injection on it. Any singleton caching happens outside this class.
 */
public final class UserSettingsObserverFactory implements Factory<UserSettingsObserver> {
  private final MembersInjector<UserSettingsObserver> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  public UserSettingsObserverFactory(
      MembersInjector<UserSettingsObserver> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {  
    // These null checks run only when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserSettingsObserver get() {  
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserSettingsObserver(
            contextProvider.get(),
            eventBusProvider.get()));
  }

  public static Factory<UserSettingsObserver> create(
      MembersInjector<UserSettingsObserver> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {  
    return new UserSettingsObserverFactory(membersInjector, contextProvider, eventBusProvider);
  }
}
