/*
 * Supplies ClusterLocationProcessor instances: each get() builds a new processor around one
 * SnapshotManager taken from the provider, and create wraps the constructor.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import com.avast.android.batterysaver.device.settings.SnapshotManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClusterLocationProcessor_Factory implements Factory<ClusterLocationProcessor> {
  private final Provider<SnapshotManager> snapshotManagerProvider;

  public ClusterLocationProcessor_Factory(Provider<SnapshotManager> snapshotManagerProvider) {  
    assert snapshotManagerProvider != null;
    this.snapshotManagerProvider = snapshotManagerProvider;
  }

  @Override
  public ClusterLocationProcessor get() {  
    // Nothing is cached here, so each processor, and its Handler, is bound to the thread that
    // calls get().
    return new ClusterLocationProcessor(snapshotManagerProvider.get());
  }

  public static Factory<ClusterLocationProcessor> create(Provider<SnapshotManager> snapshotManagerProvider) {  
    return new ClusterLocationProcessor_Factory(snapshotManagerProvider);
  }
}
