/*
 * Fills the injected fields of a SnapshotScheduleService. injectMembers first runs the injector
 * for the IntentService level, then assigns five fields, each from one get() call on its own
 * provider, so whether instances are shared depends on how each provider is bound. The constructor
 * stores the six dependencies, and create is a static shortcut to it.
 */
package com.avast.android.batterysaver.snapshot;

import android.app.AlarmManager;
import android.app.IntentService;

import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotScheduleService_MembersInjector implements MembersInjector<SnapshotScheduleService> {
  /**
   * Handles the fields declared above SnapshotScheduleService and runs before this class's own
   * assignments.
   */
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<SnapshotManager> mSnapshotManagerProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<Settings2> mSettingsProvider;
  private final Provider<AlarmManager> mAlarmManagerProvider;
  private final Provider<AllLearningSnapshotsTakenSubscriber> mAllSnapshotsTakenSubscriberProvider;

  /**
   * The assert statements run only when Java assertions are enabled; otherwise a null argument is
   * stored and fails later, when injectMembers dereferences it.
   */
  public SnapshotScheduleService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<SnapshotManager> mSnapshotManagerProvider, Provider<EventBus> mBusProvider, Provider<Settings2> mSettingsProvider, Provider<AlarmManager> mAlarmManagerProvider, Provider<AllLearningSnapshotsTakenSubscriber> mAllSnapshotsTakenSubscriberProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSnapshotManagerProvider != null;
    this.mSnapshotManagerProvider = mSnapshotManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mAlarmManagerProvider != null;
    this.mAlarmManagerProvider = mAlarmManagerProvider;
    assert mAllSnapshotsTakenSubscriberProvider != null;
    this.mAllSnapshotsTakenSubscriberProvider = mAllSnapshotsTakenSubscriberProvider;
  }

  @Override
  public void injectMembers(SnapshotScheduleService instance) {
    // Rejects a null target before any provider is asked for a value, so a failed call creates no
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-level injection comes first, so the IntentService part of the object is filled before
    // the subclass fields.
    supertypeInjector.injectMembers(instance);
    // Every injectMembers call asks each provider again, making five get() calls per injection in
    // field order.
    instance.mSnapshotManager = mSnapshotManagerProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mAlarmManager = mAlarmManagerProvider.get();
    instance.mAllSnapshotsTakenSubscriber = mAllSnapshotsTakenSubscriberProvider.get();
  }

  /**
   * Returns a new injector on every call; it holds only the given references.
   */
  public static MembersInjector<SnapshotScheduleService> create(MembersInjector<IntentService> supertypeInjector, Provider<SnapshotManager> mSnapshotManagerProvider, Provider<EventBus> mBusProvider, Provider<Settings2> mSettingsProvider, Provider<AlarmManager> mAlarmManagerProvider, Provider<AllLearningSnapshotsTakenSubscriber> mAllSnapshotsTakenSubscriberProvider) {  
      return new SnapshotScheduleService_MembersInjector(supertypeInjector, mSnapshotManagerProvider, mBusProvider, mSettingsProvider, mAlarmManagerProvider, mAllSnapshotsTakenSubscriberProvider);
  }
}
