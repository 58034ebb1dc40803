package com.avast.android.batterysaver.subscriber;

import android.content.Context;

import com.avast.android.batterysaver.receiver.EventBusReceiver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new subscriber, and since the constructor registers a receiver, each get()
 * also adds another receiver.
 */
public final class ScreenEventSubscriberFactory implements Factory<ScreenEventSubscriber> {
  private final MembersInjector<ScreenEventSubscriber> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBusReceiver> receiverProvider;

  public ScreenEventSubscriberFactory(
      MembersInjector<ScreenEventSubscriber> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBusReceiver> receiverProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public ScreenEventSubscriber get() {  
    // The constructor runs first and registers the screen receiver. mBluetooth is filled in only
    // afterwards by the members injector.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ScreenEventSubscriber(contextProvider.get(), receiverProvider.get()));
  }

  public static Factory<ScreenEventSubscriber> create(
      MembersInjector<ScreenEventSubscriber> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBusReceiver> receiverProvider) {  
    return new ScreenEventSubscriberFactory(membersInjector, contextProvider, receiverProvider);
  }
}
