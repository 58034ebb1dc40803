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

  /**
   * Despite its name, this supplies the Tracker passed as the constructor's eventBus parameter;
   * eventBusProvider supplies the EventBus passed as bus.
   */
  private final Provider<Tracker> notificationEventProvider;

  private final Provider<BurgerEventTracker> burgerManagerProvider;

  private final Provider<BatteryTimeEstimator> batteryMonitorProvider;

  private final Provider<RunningAppsAlertPolicy> notificationManagerProvider;

  private final Provider<ProfileRepository> profileManagerProvider;

  private final Provider<RunningAppRatingsManager> runningAppsProvider;

  private final Provider<LifecycleDispatcher> overlayControllerProvider;

  private final Provider<RotationController> dimControllerProvider;

  private final Provider<BatteryStatsSettings> brightnessSettingsProvider;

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
      Provider<Tracker> notificationEventProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<RunningAppsAlertPolicy> notificationManagerProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<LifecycleDispatcher> overlayControllerProvider,
      Provider<RotationController> dimControllerProvider,
      Provider<BatteryStatsSettings> brightnessSettingsProvider) {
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
    assert notificationEventProvider != null;
    this.notificationEventProvider = notificationEventProvider;
    assert burgerManagerProvider != null;
    this.burgerManagerProvider = burgerManagerProvider;
    assert batteryMonitorProvider != null;
    this.batteryMonitorProvider = batteryMonitorProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert runningAppsProvider != null;
    this.runningAppsProvider = runningAppsProvider;
    assert overlayControllerProvider != null;
    this.overlayControllerProvider = overlayControllerProvider;
    assert dimControllerProvider != null;
    this.dimControllerProvider = dimControllerProvider;
    assert brightnessSettingsProvider != null;
    this.brightnessSettingsProvider = brightnessSettingsProvider;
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
        notificationEventProvider.get(),
        burgerManagerProvider.get(),
        batteryMonitorProvider.get(),
        notificationManagerProvider.get(),
        profileManagerProvider.get(),
        runningAppsProvider.get(),
        overlayControllerProvider.get(),
        dimControllerProvider.get(),
        brightnessSettingsProvider.get());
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
      Provider<Tracker> notificationEventProvider,
      Provider<BurgerEventTracker> burgerManagerProvider,
      Provider<BatteryTimeEstimator> batteryMonitorProvider,
      Provider<RunningAppsAlertPolicy> notificationManagerProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<LifecycleDispatcher> overlayControllerProvider,
      Provider<RotationController> dimControllerProvider,
      Provider<BatteryStatsSettings> brightnessSettingsProvider) {
    return new AutomaticForceStopper_Factory(
        contextProvider,
        taskKillerProvider,
        settingsProvider,
        eventBusProvider,
        statsDaoProvider,
        notificationEventProvider,
        burgerManagerProvider,
        batteryMonitorProvider,
        notificationManagerProvider,
        profileManagerProvider,
        runningAppsProvider,
        overlayControllerProvider,
        dimControllerProvider,
        brightnessSettingsProvider);
  }
}
