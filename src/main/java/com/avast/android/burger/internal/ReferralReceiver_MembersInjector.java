/*
 * Dagger members injector for ReferralReceiver. It runs the BroadcastReceiver supertype injector
 * and then assigns mBurgerConfig from its provider. The null check comes first, so a null receiver
 * fails before either step, and the config is fetched anew on each injection.
 */
package com.avast.android.burger.internal;

import android.content.BroadcastReceiver;

import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralReceiver_MembersInjector implements MembersInjector<ReferralReceiver> {
  private final MembersInjector<BroadcastReceiver> receiverInjector;
  private final Provider<BurgerConfig> burgerConfigProvider;

  public ReferralReceiver_MembersInjector(MembersInjector<BroadcastReceiver> receiverInjector, Provider<BurgerConfig> burgerConfigProvider) {
    assert receiverInjector != null;
    this.receiverInjector = receiverInjector;
    assert burgerConfigProvider != null;
    this.burgerConfigProvider = burgerConfigProvider;
  }

  @Override
  public void injectMembers(ReferralReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection runs before the subclass field, so if it throws, mBurgerConfig is
    // never assigned.
    receiverInjector.injectMembers(instance);
    instance.mBurgerConfig = burgerConfigProvider.get();
  }

  public static MembersInjector<ReferralReceiver> create(MembersInjector<BroadcastReceiver> receiverInjector, Provider<BurgerConfig> burgerConfigProvider) {
    return new ReferralReceiver_MembersInjector(receiverInjector, burgerConfigProvider);
  }
}
