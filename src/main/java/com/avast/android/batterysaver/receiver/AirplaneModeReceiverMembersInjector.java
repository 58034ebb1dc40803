package com.avast.android.batterysaver.receiver;

import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the package-visible mBus field of AirplaneModeReceiver directly, so that field must not
 * become private.
 */
public final class AirplaneModeReceiverMembersInjector implements MembersInjector<AirplaneModeReceiver> {
  private final Provider<EventBus> busProvider;

  public AirplaneModeReceiverMembersInjector(Provider<EventBus> busProvider) {
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AirplaneModeReceiver> create(Provider<EventBus> busProvider) {
      return new AirplaneModeReceiverMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(AirplaneModeReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() per injection; whether instances share one bus depends on the provider.
    instance.mBus = this.busProvider.get();
  }
}
