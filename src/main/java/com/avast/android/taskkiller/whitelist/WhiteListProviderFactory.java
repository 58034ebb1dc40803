package com.avast.android.taskkiller.whitelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteListProviderFactory implements Factory<WhiteListProvider> {
  private final WhiteListModule module;

  public WhiteListProviderFactory(WhiteListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WhiteListProvider get() {
    // Each get() calls the module again. A null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideWhiteListProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhiteListProvider> create(WhiteListModule module) {
    return new WhiteListProviderFactory(module);
  }
}
