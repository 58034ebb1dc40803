package com.avast.android.batterysaver.scanner.drainers;

import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrainingAppsManager_Factory
    implements Factory<DrainingAppsManager> {
  private final Provider<Settings> settingsProvider;
  private final Provider<DrainingAppsCheckScheduler> checkSchedulerProvider;
  private final Provider<DrainingAppsEvaluator> evaluatorProvider;
  private final Provider<DrainingAppsNotificationManager> notificationManagerProvider;

  public DrainingAppsManager_Factory(
      Provider<Settings> settingsProvider,
      Provider<DrainingAppsCheckScheduler> checkSchedulerProvider,
      Provider<DrainingAppsEvaluator> evaluatorProvider,
      Provider<DrainingAppsNotificationManager> notificationManagerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert checkSchedulerProvider != null;
    this.checkSchedulerProvider = checkSchedulerProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public DrainingAppsManager get() {
    // Each get() builds a new manager from fresh provider values. The factory does no caching.
    return new DrainingAppsManager(
        settingsProvider.get(),
        checkSchedulerProvider.get(),
        evaluatorProvider.get(),
        notificationManagerProvider.get());
  }

  public static Factory<DrainingAppsManager> create(
      Provider<Settings> settingsProvider,
      Provider<DrainingAppsCheckScheduler> checkSchedulerProvider,
      Provider<DrainingAppsEvaluator> evaluatorProvider,
      Provider<DrainingAppsNotificationManager> notificationManagerProvider) {
    return new DrainingAppsManager_Factory(settingsProvider, checkSchedulerProvider, evaluatorProvider, notificationManagerProvider);
  }
}
