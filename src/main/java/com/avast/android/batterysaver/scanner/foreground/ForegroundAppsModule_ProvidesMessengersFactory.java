package com.avast.android.batterysaver.scanner.foreground;

import dagger.internal.Factory;

/**
 * Calls provideMessengers on every get(). Any reuse of one instance has to come from outside this
 * class.
 */
public final class ForegroundAppsModule_ProvidesMessengersFactory implements Factory<ForegroundApps> {
  private final ForegroundAppsModule module;
  
  public ForegroundAppsModule_ProvidesMessengersFactory(ForegroundAppsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ForegroundApps get() {  
    ForegroundApps provided = module.provideMessengers();
    // A null result is rejected here because provideMessengers isn't @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ForegroundApps> create(ForegroundAppsModule module) {
    return new ForegroundAppsModule_ProvidesMessengersFactory(module);
  }
}
