package com.avast.android.batterysaver.running;

import android.app.ActivityManager;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new evaluator on every call and resolves each dependency through
 * its provider at that moment. Any reuse across calls comes from the component's scoping, not from
 * here.
 */
public final class RunningAppsEvaluator_Factory implements Factory<RunningAppsEvaluator> {
  private final Provider<AppRatingEvaluator> ratingEvaluatorProvider;

  private final Provider<AppListFilter> appListFilterProvider;

  private final Provider<RunningAppsAlertPolicy> alertPolicyProvider;

  private final Provider<BatteryTimeEstimator> batteryStatusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public RunningAppsEvaluator_Factory(
      Provider<AppRatingEvaluator> ratingEvaluatorProvider,
      Provider<AppListFilter> appListFilterProvider,
      Provider<RunningAppsAlertPolicy> alertPolicyProvider,
      Provider<BatteryTimeEstimator> batteryStatusProvider,
      Provider<ActivityManager> activityManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // and fails later, at get().
    assert ratingEvaluatorProvider != null;
    this.ratingEvaluatorProvider = ratingEvaluatorProvider;
    assert appListFilterProvider != null;
    this.appListFilterProvider = appListFilterProvider;
    assert alertPolicyProvider != null;
    this.alertPolicyProvider = alertPolicyProvider;
    assert batteryStatusProvider != null;
    this.batteryStatusProvider = batteryStatusProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public RunningAppsEvaluator get() {
    // Arguments follow the constructor order. The five parameter types are all distinct, so a
    // mix-up fails to compile.
    return new RunningAppsEvaluator(
        ratingEvaluatorProvider.get(),
        appListFilterProvider.get(),
        alertPolicyProvider.get(),
        batteryStatusProvider.get(),
        activityManagerProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire the providers.
   */
  public static Factory<RunningAppsEvaluator> create(
      Provider<AppRatingEvaluator> ratingEvaluatorProvider,
      Provider<AppListFilter> appListFilterProvider,
      Provider<RunningAppsAlertPolicy> alertPolicyProvider,
      Provider<BatteryTimeEstimator> batteryStatusProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new RunningAppsEvaluator_Factory(
        ratingEvaluatorProvider,
        appListFilterProvider,
        alertPolicyProvider,
        batteryStatusProvider,
        activityManagerProvider);
  }
}
