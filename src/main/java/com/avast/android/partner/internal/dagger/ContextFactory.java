package com.avast.android.partner.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the PartnerConfig's context through PartnerModule. get() throws a NullPointerException
 * when that context is null.
 */
public final class ContextFactory implements Factory<Context> {
  private final PartnerModule module;

  public ContextFactory(PartnerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {  
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PartnerModule module) {  
    return new ContextFactory(module);
  }
}
