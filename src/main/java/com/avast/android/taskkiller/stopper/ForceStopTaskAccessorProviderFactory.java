package com.avast.android.taskkiller.stopper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForceStopTaskAccessorProviderFactory implements Factory<ForceStopTaskAccessor> {
  private final StopperModule module;
  private final Provider<ForceStopManagerImpl> managerProvider;

  public ForceStopTaskAccessorProviderFactory(StopperModule module, Provider<ForceStopManagerImpl> managerProvider) {  
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ForceStopTaskAccessor get() {  
    // A null from provideForceStopTaskAccessor throws here. The accessor is built from a
    // ForceStopManagerImpl, the same type ForceStopManagerProviderFactory uses.
    return Preconditions.checkNotNull(
        module.provideForceStopTaskAccessor(managerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForceStopTaskAccessor> create(StopperModule module, Provider<ForceStopManagerImpl> managerProvider) {  
    return new ForceStopTaskAccessorProviderFactory(module, managerProvider);
  }
}
