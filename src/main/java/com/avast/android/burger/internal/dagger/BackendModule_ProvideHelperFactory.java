/*
 * Dagger Factory that returns the DataSenderHelper from BackendModule.provideHelper; it needs no
 * other dependency, and each get() calls the module method again.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.server.DataSenderHelper;

import dagger.internal.Factory;

public final class BackendModule_ProvideHelperFactory implements Factory<DataSenderHelper> {
  private final BackendModule module;

  public BackendModule_ProvideHelperFactory(BackendModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataSenderHelper get() {
    DataSenderHelper provided = module.provideHelper();
    // A null helper is rejected at once with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataSenderHelper> create(BackendModule module) {
    return new BackendModule_ProvideHelperFactory(module);
  }
}
