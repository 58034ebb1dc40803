package com.avast.android.batterysaver.connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Dagger factory supplying the Executor from ConnectivityModule.
 */
public final class ConnectivityModuleExecutorFactory implements Factory<Executor> {
  private final ConnectivityModule module;

  public ConnectivityModuleExecutorFactory(ConnectivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {  
    // Calls the module on every get(). A null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(ConnectivityModule module) {  
    return new ConnectivityModuleExecutorFactory(module);
  }
}
