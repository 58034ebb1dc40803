package com.avast.android.charging.receiver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for PhoneCallReceiver.
 */
public final class PhoneCallReceiver_Factory implements Factory<PhoneCallReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  public PhoneCallReceiver_Factory(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PhoneCallReceiver get() {
    // Each get() builds a new receiver; @Singleton scoping is not applied in this class.
    return new PhoneCallReceiver(contextProvider.get(), busProvider.get());
  }

  public static Factory<PhoneCallReceiver> create(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    return new PhoneCallReceiver_Factory(contextProvider, busProvider);
  }
}
