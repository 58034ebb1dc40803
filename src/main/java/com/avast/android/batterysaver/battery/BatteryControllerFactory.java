package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.stats.dao.StatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new BatteryTimeEstimator on every get(). It caches nothing, so any
 * sharing of the estimator has to come from the provider that wraps this factory.
 */
public final class BatteryControllerFactory implements Factory<BatteryTimeEstimator> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BatteryChangeFileStorage> batteryDataSourceProvider;

  private final Provider<BatteryProfileHolder> profileHolderProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<ActiveProfileManager> profileProvider;

  private final Provider<ProfileRepository> profileManagerProvider;

  private final Provider<StatDao> statsDaoProvider;

  /**
   * The asserts only run when assertions are enabled. Without them a null provider is stored
   * silently and fails with a NullPointerException at the first get().
   */
  public BatteryControllerFactory(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BatteryChangeFileStorage> batteryDataSourceProvider, Provider<BatteryProfileHolder> profileHolderProvider, Provider<Settings2> settingsProvider, Provider<ActiveProfileManager> profileProvider, Provider<ProfileRepository> profileManagerProvider, Provider<StatDao> statsDaoProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert batteryDataSourceProvider != null;
    this.batteryDataSourceProvider = batteryDataSourceProvider;
    assert profileHolderProvider != null;
    this.profileHolderProvider = profileHolderProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert statsDaoProvider != null;
    this.statsDaoProvider = statsDaoProvider;
  }

  @Override
  public BatteryTimeEstimator get() {
    return newInstance();
  }

  public BatteryTimeEstimator newInstance() {
    // Every call asks each provider for its value, in argument order. Unscoped dependencies are
    // therefore created fresh for each estimator.
    return new BatteryTimeEstimator(contextProvider.get(), eventBusProvider.get(), batteryDataSourceProvider.get(), profileHolderProvider.get(), settingsProvider.get(), profileProvider.get(), profileManagerProvider.get(), statsDaoProvider.get());
  }

  public static Factory<BatteryTimeEstimator> create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BatteryChangeFileStorage> batteryDataSourceProvider, Provider<BatteryProfileHolder> profileHolderProvider, Provider<Settings2> settingsProvider, Provider<ActiveProfileManager> profileProvider, Provider<ProfileRepository> profileManagerProvider, Provider<StatDao> statsDaoProvider) {
    return new BatteryControllerFactory(contextProvider, eventBusProvider, batteryDataSourceProvider, profileHolderProvider, settingsProvider, profileProvider, profileManagerProvider, statsDaoProvider);
  }
}
