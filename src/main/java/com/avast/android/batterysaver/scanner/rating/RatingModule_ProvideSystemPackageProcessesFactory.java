package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;

public final class RatingModule_ProvideSystemPackageProcessesFactory implements Factory<SystemPackageProcesses> {
  private final RatingModule module;

  public RatingModule_ProvideSystemPackageProcessesFactory(RatingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SystemPackageProcesses get() {  
    // The module is called on every get, so any caching is left to it. A null result throws
    // NullPointerException.
    SystemPackageProcesses result = module.provideSystemPackageProcesses();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;  }

  public static Factory<SystemPackageProcesses> create(RatingModule module) {  
    return new RatingModule_ProvideSystemPackageProcessesFactory(module);
  }
}
