package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SnapshotManager on each get(). Constructor dependencies are resolved first, then
 * mLocationUtil is set through the members injector.
 */
public final class SnapshotManager_Factory implements Factory<SnapshotManager> {
  private final MembersInjector<SnapshotManager> membersInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<Snapshoter> snapshoterProvider;
  private final Provider<SnapshotStorage> storageProvider;

  public SnapshotManager_Factory(MembersInjector<SnapshotManager> membersInjector, Provider<EventBus> busProvider, Provider<Settings2> settingsProvider, Provider<Snapshoter> snapshoterProvider, Provider<SnapshotStorage> storageProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert snapshoterProvider != null;
    this.snapshoterProvider = snapshoterProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public SnapshotManager get() {  
    SnapshotManager instance = new SnapshotManager(busProvider.get(), settingsProvider.get(), snapshoterProvider.get(), storageProvider.get());
    // Field injection happens after the constructor returns. mLocationUtil is therefore still null
    // inside the constructor, including when it registers on the bus.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapshotManager> create(MembersInjector<SnapshotManager> membersInjector, Provider<EventBus> busProvider, Provider<Settings2> settingsProvider, Provider<Snapshoter> snapshoterProvider, Provider<SnapshotStorage> storageProvider) {  
      return new SnapshotManager_Factory(membersInjector, busProvider, settingsProvider, snapshoterProvider, storageProvider);
  }
}
