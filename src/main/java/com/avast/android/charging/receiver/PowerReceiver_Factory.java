package com.avast.android.charging.receiver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for PowerReceiver. Each get() constructs a new instance from the two providers.
 */
public final class PowerReceiver_Factory implements Factory<PowerReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  public PowerReceiver_Factory(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PowerReceiver get() {
    return new PowerReceiver(contextProvider.get(), busProvider.get());
  }

  public static Factory<PowerReceiver> create(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    return new PowerReceiver_Factory(contextProvider, busProvider);
  }
}
