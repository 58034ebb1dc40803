package com.avast.android.batterysaver.device.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the Snapshoter binding by passing a DeviceSnapshoter through the module's method.
 */
public final class SnapshotModule_ProvideSnapshoterFactory implements Factory<Snapshoter> {
  private final SnapshotModule module;
  private final Provider<DeviceSnapshoter> deviceSnapshoterProvider;

  public SnapshotModule_ProvideSnapshoterFactory(SnapshotModule module, Provider<DeviceSnapshoter> deviceSnapshoterProvider) {  
    assert module != null;
    this.module = module;
    assert deviceSnapshoterProvider != null;
    this.deviceSnapshoterProvider = deviceSnapshoterProvider;
  }

  @Override
  public Snapshoter get() {  
    Snapshoter result = module.provideSnapshoter(deviceSnapshoterProvider.get());
    // The non-@Nullable rule applies here too: a null result fails immediately instead of being
    // injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Snapshoter> create(SnapshotModule module, Provider<DeviceSnapshoter> deviceSnapshoterProvider) {  
      return new SnapshotModule_ProvideSnapshoterFactory(module, deviceSnapshoterProvider);
  }
}
