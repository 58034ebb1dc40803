/*
 * Builds AccountReceiver instances for injection. Each get() constructs a new receiver from the
 * current Context and AdcSender providers, then runs the members injector on it before returning
 * it.
 */
package com.avast.android.adc.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountReceiverFactory implements Factory<AccountReceiver> {
  private final MembersInjector<AccountReceiver> accountReceiverMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AdcSender> senderProvider;

  public AccountReceiverFactory(MembersInjector<AccountReceiver> accountReceiverMembersInjector,
      Provider<Context> contextProvider, Provider<AdcSender> senderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException on the first get().
    assert accountReceiverMembersInjector != null;
    this.accountReceiverMembersInjector = accountReceiverMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override
  public AccountReceiver get() {
    // injectMembers returns the same receiver after filling it, so the caller gets the injected
    // object; the factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        accountReceiverMembersInjector,
        new AccountReceiver(contextProvider.get(), senderProvider.get()));
  }

  public static Factory<AccountReceiver> create(
      MembersInjector<AccountReceiver> accountReceiverMembersInjector,
      Provider<Context> contextProvider, Provider<AdcSender> senderProvider) {
    return new AccountReceiverFactory(accountReceiverMembersInjector, contextProvider, senderProvider);
  }
}
