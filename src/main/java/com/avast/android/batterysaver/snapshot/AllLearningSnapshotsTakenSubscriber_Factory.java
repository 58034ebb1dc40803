package com.avast.android.batterysaver.snapshot;

import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor;
import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new subscriber on each get(). Scoping to a singleton is done by the
 * component.
 */
public final class AllLearningSnapshotsTakenSubscriber_Factory
    implements Factory<AllLearningSnapshotsTakenSubscriber> {
  private final Provider<ProfileRepository> profileLoaderHelperProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider;

  private final Provider<ClusterLocationProcessor> clusterProcessorProvider;

  public AllLearningSnapshotsTakenSubscriber_Factory(
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider,
      Provider<ClusterLocationProcessor> clusterProcessorProvider) {
    // These asserts run only when JVM assertions are enabled. Without them, null providers are
    // accepted here.
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert clusterProcessorProvider != null;
    this.clusterProcessorProvider = clusterProcessorProvider;
  }

  @Override
  public AllLearningSnapshotsTakenSubscriber get() {
    return new AllLearningSnapshotsTakenSubscriber(
        profileLoaderHelperProvider.get(),
        profileStorageProvider.get(),
        busProvider.get(),
        settingsProvider.get(),
        alarmManagerProvider.get(),
        DoubleCheck.lazy(clusterProcessorProvider));
  }

  /**
   * Static entry point used by the component to obtain this factory.
   */
  public static Factory<AllLearningSnapshotsTakenSubscriber> create(
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<ProfileStorage> profileStorageProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<ProfileActivationCheckAlarmManager> alarmManagerProvider,
      Provider<ClusterLocationProcessor> clusterProcessorProvider) {
    return new AllLearningSnapshotsTakenSubscriber_Factory(
        profileLoaderHelperProvider,
        profileStorageProvider,
        busProvider,
        settingsProvider,
        alarmManagerProvider,
        clusterProcessorProvider);
  }
}
