package com.avast.android.taskkiller.whitelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteListFactory implements Factory<WhiteList> {
  private final WhiteListModule module;

  private final Provider<WhiteListManager> managerProvider;

  public WhiteListFactory(WhiteListModule module, Provider<WhiteListManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public WhiteList get() {
    // A null from provideWhiteList throws NullPointerException here rather than later, where the
    // value is used.
    return Preconditions.checkNotNull(
        module.provideWhiteList(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhiteList> create(WhiteListModule module, Provider<WhiteListManager> managerProvider) {
    return new WhiteListFactory(module, managerProvider);
  }
}
