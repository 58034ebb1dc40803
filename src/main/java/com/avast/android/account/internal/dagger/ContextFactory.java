package com.avast.android.account.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get. A null context fails here with a NullPointerException rather than
 * later in a consumer.
 */
public final class ContextFactory implements Factory<Context> {
  private final AvastAccountModule module;

  public ContextFactory(AvastAccountModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {    
    return Preconditions.checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AvastAccountModule module) {
    return new ContextFactory(module);
  }
}
