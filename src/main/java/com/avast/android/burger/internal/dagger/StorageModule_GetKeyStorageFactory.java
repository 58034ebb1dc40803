/*
 * Supplies KeyStorage instances by asking StorageModule for one, using a Context taken from the
 * provider on each get call. A null result is turned into a NullPointerException, so callers never
 * receive null. create does the same as calling the constructor.
 */
package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.ffl.v1.KeyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_GetKeyStorageFactory implements Factory<KeyStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_GetKeyStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    // These asserts check nothing unless assertions are enabled, so a null module or provider
    // would otherwise fail only later, inside getKeyStorage.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStorage get() {
    return getKeyStorage();
  }

  public KeyStorage getKeyStorage() {
    // No caching happens here. Each call fetches the Context again and makes a fresh module call,
    // so any reuse of one KeyStorage depends on the module or an enclosing scope.
    KeyStorage keyStorage = module.getKeyStorage(contextProvider.get());
    if (keyStorage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return keyStorage;
  }

  public static Factory<KeyStorage> create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_GetKeyStorageFactory(module, contextProvider);
  }
}
