package com.avast.android.taskkiller.stopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForceStopManagerProviderFactory implements Factory<ForceStopManager> {
  private final StopperModule module;
  private final Provider<ForceStopManagerImpl> managerProvider;

  public ForceStopManagerProviderFactory(StopperModule module, Provider<ForceStopManagerImpl> managerProvider) {  
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ForceStopManager get() {  
    // A null from provideForceStopManager throws here rather than reaching an injection site.
    // managerProvider.get() is called on every get().
    return Preconditions.checkNotNull(
        module.provideForceStopManager(managerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForceStopManager> create(StopperModule module, Provider<ForceStopManagerImpl> managerProvider) {  
    return new ForceStopManagerProviderFactory(module, managerProvider);
  }
}
