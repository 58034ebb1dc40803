package com.avast.android.account.internal.dagger;

import com.avast.android.account.internal.api.ApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get. Reuse comes from the DoubleCheck wrapper in
 * DaggerAccountComponent.
 */
public final class AccountApiFactory implements Factory<ApiFactory> {
  private final AvastAccountModule module;

  public AccountApiFactory(AvastAccountModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public ApiFactory get() {    
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideAccountApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiFactory> create(AvastAccountModule module) {
    return new AccountApiFactory(module);
  }
}
