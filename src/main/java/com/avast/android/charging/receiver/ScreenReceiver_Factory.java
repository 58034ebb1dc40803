package com.avast.android.charging.receiver;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for ScreenReceiver. Each get() constructs a new instance with the bus.
 */
public final class ScreenReceiver_Factory implements Factory<ScreenReceiver> {
  private final Provider<EventBus> busProvider;

  public ScreenReceiver_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ScreenReceiver get() {
    return new ScreenReceiver(busProvider.get());
  }

  public static Factory<ScreenReceiver> create(Provider<EventBus> busProvider) {
    return new ScreenReceiver_Factory(busProvider);
  }
}
