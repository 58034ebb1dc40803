/*
 * Supplies PersistedRecordsManager instances by passing the BurgerConfig from its provider to
 * StorageModule each time get is called. A null from the module becomes a NullPointerException, so
 * callers never see null.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.storage.PersistedRecordsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_GetPersistedRecordsManagerFactory implements Factory<PersistedRecordsManager> {
  private final StorageModule module;

  private final Provider<BurgerConfig> configProvider;

  public StorageModule_GetPersistedRecordsManagerFactory(StorageModule module,
      Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public PersistedRecordsManager get() {
    return getPersistedRecordsManager();
  }

  public PersistedRecordsManager getPersistedRecordsManager() {
    // This factory keeps no state between calls. Each get reads the config provider again and
    // makes a new module call, so whether callers share one manager depends on the module or an
    // enclosing scope rather than on this class.
    PersistedRecordsManager manager = module.getPersistedRecordsManager(configProvider.get());
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<PersistedRecordsManager> create(StorageModule module,
      Provider<BurgerConfig> configProvider) {
    return new StorageModule_GetPersistedRecordsManagerFactory(module, configProvider);
  }
}
