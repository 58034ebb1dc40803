package com.avast.android.batterysaver.scanner.drainers;

import android.app.ActivityManager;

import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.notification.NotificationController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager per get(). The feed is passed lazily, so Feed is obtained only when a
 * notification preloads ads.
 */
public final class DrainingAppsManagerFactory implements Factory<DrainingAppsManager> {
  private final Provider<Settings2> settingsProvider;
  private final Provider<DevSettings> appSettingsProvider;
  private final Provider<DrainingAppsAlarmScheduler> schedulerProvider;
  private final Provider<DrainingAppsEvaluator> evaluatorProvider;
  private final Provider<NotificationController> notifierProvider;
  private final Provider<DrainingNotificationFactory> builderProvider;
  private final Provider<AppListFilter> filterProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  
  public DrainingAppsManagerFactory(Provider<Settings2> settingsProvider, Provider<DevSettings> appSettingsProvider, Provider<DrainingAppsAlarmScheduler> schedulerProvider, Provider<DrainingAppsEvaluator> evaluatorProvider, Provider<NotificationController> notifierProvider, Provider<DrainingNotificationFactory> builderProvider, Provider<AppListFilter> filterProvider, Provider<Feed> feedProvider, Provider<ActivityManager> activityManagerProvider)  {  
    // Asserts run only when enabled; otherwise a null provider fails at get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert filterProvider != null;
    this.filterProvider = filterProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DrainingAppsManager get() {  
      // DoubleCheck.lazy calls the Feed provider at most once per manager, on the first
      // feed.get().
    return new DrainingAppsManager(settingsProvider.get(), appSettingsProvider.get(), schedulerProvider.get(), evaluatorProvider.get(), notifierProvider.get(), builderProvider.get(), filterProvider.get(), DoubleCheck.lazy(feedProvider), activityManagerProvider.get());
  }

  /**
   * Same result as get().
   */
  public DrainingAppsManager newInstance() {
    return new DrainingAppsManager(settingsProvider.get(), appSettingsProvider.get(), schedulerProvider.get(), evaluatorProvider.get(), notifierProvider.get(), builderProvider.get(), filterProvider.get(), DoubleCheck.lazy(feedProvider), activityManagerProvider.get());
  }

  public static Factory<DrainingAppsManager> create(Provider<Settings2> settingsProvider, Provider<DevSettings> appSettingsProvider, Provider<DrainingAppsAlarmScheduler> schedulerProvider, Provider<DrainingAppsEvaluator> evaluatorProvider, Provider<NotificationController> notifierProvider, Provider<DrainingNotificationFactory> builderProvider, Provider<AppListFilter> filterProvider, Provider<Feed> feedProvider, Provider<ActivityManager> activityManagerProvider) {  
    return new DrainingAppsManagerFactory(settingsProvider, appSettingsProvider, schedulerProvider, evaluatorProvider, notifierProvider, builderProvider, filterProvider, feedProvider, activityManagerProvider);
  }

}
