package com.avast.android.account.internal.dagger;

import com.avast.android.account.AccountConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get. A null result becomes a NullPointerException; the constructor
 * assert is checked only with assertions on.
 */
public final class AccountManagerFactory implements Factory<AccountConfig> {
  private final AvastAccountModule module;

  public AccountManagerFactory(AvastAccountModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public AccountConfig get() {    
    return Preconditions.checkNotNull(
        module.provideAccount(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountConfig> create(AvastAccountModule module) {
    return new AccountManagerFactory(module);
  }
}
