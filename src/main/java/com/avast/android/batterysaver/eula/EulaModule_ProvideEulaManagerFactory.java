package com.avast.android.batterysaver.eula;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_ProvideEulaManagerFactory implements Factory<EulaManager> {
  private final EulaModule module;
  private final Provider<EulaManagerImpl> managerProvider;

  public EulaModule_ProvideEulaManagerFactory(
      EulaModule module,
      Provider<EulaManagerImpl> managerProvider) {  
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public EulaManager get() {  
    // Returns whatever the module provides. A null result throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideEulaManager(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EulaManager> create(
      EulaModule module,
      Provider<EulaManagerImpl> managerProvider) {  
    return new EulaModule_ProvideEulaManagerFactory(module, managerProvider);
  }
}
