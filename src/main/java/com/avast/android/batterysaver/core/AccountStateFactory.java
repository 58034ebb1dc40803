/*
 * Builds AccountState objects for dependency injection: each get() takes a Context from the
 * provider and wraps it in a new AccountState.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new AccountState for each get(); they share the stored state.
 */
public final class AccountStateFactory implements Factory<AccountState> {
  private final Provider<Context> contextProvider;

  public AccountStateFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountState get() {
    return new AccountState(contextProvider.get());
  }

  /**
   * Static alternative to the constructor; returns the factory typed as the Factory interface.
   */
  public static Factory<AccountState> create(Provider<Context> contextProvider) {
    return new AccountStateFactory(contextProvider);
  }
}
