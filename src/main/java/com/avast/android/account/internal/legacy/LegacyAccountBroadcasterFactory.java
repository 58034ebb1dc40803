/*
 * Dagger factory that builds a new LegacyAccountBroadcaster on every get() call, asking both
 * providers for a Context and an AccountStorage each time. The static create method only wraps the
 * constructor.
 */
package com.avast.android.account.internal.legacy;

import android.content.Context;

import com.avast.android.account.internal.account.AccountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyAccountBroadcasterFactory implements Factory<LegacyAccountBroadcaster> {
  private final Provider<Context> contextProvider;
  private final Provider<AccountStorage> accountManagerProvider;

  public LegacyAccountBroadcasterFactory(Provider<Context> contextProvider, Provider<AccountStorage> accountManagerProvider) {  
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside createInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;  
  }

  @Override
  public LegacyAccountBroadcaster get() {  
    return createInstance();
  }
  
  public LegacyAccountBroadcaster createInstance() {
    return new LegacyAccountBroadcaster(contextProvider.get(), accountManagerProvider.get());
  }

  public static Factory<LegacyAccountBroadcaster> create(Provider<Context> contextProvider, Provider<AccountStorage> accountManagerProvider) {  
    return new LegacyAccountBroadcasterFactory(contextProvider, accountManagerProvider);
  }
}
