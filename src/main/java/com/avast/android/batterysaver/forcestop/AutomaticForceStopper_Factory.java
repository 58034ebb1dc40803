package com.avast.android.batterysaver.forcestop;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.taskkiller.TaskKiller;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It does not cache: each get() builds a new AutomaticForceStopper, and that
 * instance registers itself with the stopper and the event bus, so the result must be held rather
 * than fetched repeatedly.
 */
public final class AutomaticForceStopper_Factory implements Factory<AutomaticForceStopper> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskKiller> taskKillerProvider;

  private final Provider<DevSettings> settingsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<StatDao> statsDaoProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BurgerEventTracker> burgerManagerProvider;

  private final Provider<BatteryTimeEstimator> batteryMonitorProvider;

  private final Provider<RunningAppsAlertPolicy> alertPolicyProvider;

  private final Provider<ProfileRepository> profileManagerProvider;

  private final Provider<RunningAppRatingsManager> runningAppsProvider;

  private final Provider<LifecycleDispatcher> lifecycleDispatcherProvider;

  private final Provider<RotationController> rotationControllerProvider;

  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  /**
   * Every provider has a distinct type, so misordered arguments fail to compile instead of wiring
   * the wrong dependency.
   */
  public AutomaticForceStopper_Factory(
      Provider<Context> contextProvider,
      Provider<TaskKiller> taskKillerProvider,
      Provider<DevSettings> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StatDao> statsDaoProvider,
      Provider<Tracker> trackerProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<RunningAppsAlertPolicy> alertPolicyProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<LifecycleDispatcher> lifecycleDispatcherProvider,
      Provider<RotationController> rotationControllerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert taskKillerProvider != null;
    this.taskKillerProvider = taskKillerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert statsDaoProvider != null;
    this.statsDaoProvider = statsDaoProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert burgerManagerProvider != null;
    this.burgerManagerProvider = burgerManagerProvider;
    assert batteryMonitorProvider != null;
    this.batteryMonitorProvider = batteryMonitorProvider;
    assert alertPolicyProvider != null;
    this.alertPolicyProvider = alertPolicyProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert runningAppsProvider != null;
    this.runningAppsProvider = runningAppsProvider;
    assert lifecycleDispatcherProvider != null;
    this.lifecycleDispatcherProvider = lifecycleDispatcherProvider;
    assert rotationControllerProvider != null;
    this.rotationControllerProvider = rotationControllerProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
  }

  @Override
  public AutomaticForceStopper get() {
    // Arguments follow the constructor's order, and taskKillerProvider yields the TaskKiller whose
    // stopper the new instance listens to.
    return new AutomaticForceStopper(
        contextProvider.get(),
        taskKillerProvider.get(),
        settingsProvider.get(),
        eventBusProvider.get(),
        statsDaoProvider.get(),
        trackerProvider.get(),
        burgerManagerProvider.get(),
        batteryMonitorProvider.get(),
        alertPolicyProvider.get(),
        profileManagerProvider.get(),
        runningAppsProvider.get(),
        lifecycleDispatcherProvider.get(),
        rotationControllerProvider.get(),
        secureSettingsProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<AutomaticForceStopper> create(
      Provider<Context> contextProvider,
      Provider<TaskKiller> taskKillerProvider,
      Provider<DevSettings> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StatDao> statsDaoProvider,
      Provider<Tracker> trackerProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<RunningAppsAlertPolicy> alertPolicyProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<LifecycleDispatcher> lifecycleDispatcherProvider,
      Provider<RotationController> rotationControllerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    return new AutomaticForceStopper_Factory(
        contextProvider,
        taskKillerProvider,
        settingsProvider,
        eventBusProvider,
        statsDaoProvider,
        trackerProvider,
        burgerManagerProvider,
        batteryMonitorProvider,
        alertPolicyProvider,
        profileManagerProvider,
        runningAppsProvider,
        lifecycleDispatcherProvider,
        rotationControllerProvider,
        secureSettingsProvider);
  }
}
