package com.avast.android.partner.internal.dagger;

import com.avast.android.partner.PartnerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the PartnerConfig held by PartnerModule. get() throws a NullPointerException when the
 * module was built with null.
 */
public final class PartnerFactory implements Factory<PartnerConfig> {
  private final PartnerModule module;

  public PartnerFactory(PartnerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PartnerConfig get() {  
    return Preconditions.checkNotNull(
        module.providePartner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerConfig> create(PartnerModule module) {  
    return new PartnerFactory(module);
  }
}
