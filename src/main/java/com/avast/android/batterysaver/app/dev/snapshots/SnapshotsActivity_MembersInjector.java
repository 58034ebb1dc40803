package com.avast.android.batterysaver.app.dev.snapshots;

import android.app.Activity;

import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotsActivity_MembersInjector implements MembersInjector<SnapshotsActivity> {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<SnapshotManager> snapshotManagerProvider;

  public SnapshotsActivity_MembersInjector(MembersInjector<Activity> activityInjector,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider,
      Provider<SnapshotManager> snapshotManagerProvider) {  
    // These checks run only when assertions are enabled. Without them, a null provider fails
    // later, inside injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert snapshotManagerProvider != null;
    this.snapshotManagerProvider = snapshotManagerProvider;
  }

  @Override
  public void injectMembers(SnapshotsActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared for Activity are filled first, then this class's own fields.
    activityInjector.injectMembers(instance);
    instance.mSettings = settingsProvider.get();
    instance.mBus = busProvider.get();
    instance.mSnapshotManager = snapshotManagerProvider.get();
  }

  public static MembersInjector<SnapshotsActivity> create(MembersInjector<Activity> activityInjector,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider,
      Provider<SnapshotManager> snapshotManagerProvider) {  
    // Static factory taking the same arguments in the same order as the constructor.
    return new SnapshotsActivity_MembersInjector(activityInjector, settingsProvider, busProvider, snapshotManagerProvider);
  }
}
