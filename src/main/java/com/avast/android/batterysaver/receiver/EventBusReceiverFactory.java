package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds EventBusReceiver with the bus, then applies its members injector.
 */
public final class EventBusReceiverFactory implements Factory<EventBusReceiver> {
  private final MembersInjector<EventBusReceiver> membersInjector;
  private final Provider<EventBus> busProvider;

  public EventBusReceiverFactory(
      MembersInjector<EventBusReceiver> membersInjector,
      Provider<EventBus> busProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public EventBusReceiver get() {  
    // Returns a new instance on each call; no caching here.
    return MembersInjectors.injectMembers(membersInjector, new EventBusReceiver(busProvider.get()));
  }

  public static Factory<EventBusReceiver> create(MembersInjector<EventBusReceiver> membersInjector, Provider<EventBus> busProvider) {  
      return new EventBusReceiverFactory(membersInjector, busProvider);
  }
}
