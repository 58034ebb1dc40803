package com.avast.android.account.internal.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call creates a new AccountBroadcaster. The provider null check is an assert and runs
 * only when assertions are enabled.
 */
public final class AccountBroadcasterFactory implements Factory<AccountBroadcaster> {
  
  private final Provider<Context> contextProvider;

  public AccountBroadcasterFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public AccountBroadcaster get() {  
    return new AccountBroadcaster(contextProvider.get());
  }

  public static Factory<AccountBroadcaster> create(Provider<Context> contextProvider) {  
    return new AccountBroadcasterFactory(contextProvider);
  }
}
