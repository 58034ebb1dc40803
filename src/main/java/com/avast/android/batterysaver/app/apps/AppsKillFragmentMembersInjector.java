package com.avast.android.batterysaver.app.apps;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.stats.dao.StatDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AppsKillFragment from the providers given at construction. One
 * injector instance can serve any number of fragments.
 */
public final class AppsKillFragmentMembersInjector implements MembersInjector<AppsKillFragment> {
  private final Provider<Tracker> tracker;

  private final Provider<StatDao> statDao;

  private final Provider<BatteryTimeEstimator> batteryChangeManager;

  private final Provider<BurgerEventTracker> burgerTracker;

  private final Provider<LifecycleDispatcher> appsStoppingCallbackHelper;

  public AppsKillFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<StatDao> statDao,
      Provider<BatteryTimeEstimator> batteryChangeManager,
      Provider<BurgerEventTracker> burgerTracker,
      Provider<LifecycleDispatcher> appsStoppingCallbackHelper) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, on get() inside injectMembers.
    assert tracker != null;
    this.tracker = tracker;
    assert statDao != null;
    this.statDao = statDao;
    assert batteryChangeManager != null;
    this.batteryChangeManager = batteryChangeManager;
    assert burgerTracker != null;
    this.burgerTracker = burgerTracker;
    assert appsStoppingCallbackHelper != null;
    this.appsStoppingCallbackHelper = appsStoppingCallbackHelper;
  }

  public static MembersInjector<AppsKillFragment> create(
      Provider<Tracker> tracker,
      Provider<StatDao> statDao,
      Provider<BatteryTimeEstimator> batteryChangeManager,
      Provider<BurgerEventTracker> burgerTracker,
      Provider<LifecycleDispatcher> appsStoppingCallbackHelper) {  
      return new AppsKillFragmentMembersInjector(tracker, statDao, batteryChangeManager, burgerTracker, appsStoppingCallbackHelper);
  }

  @Override
  public void injectMembers(AppsKillFragment instance) {
    // Fails fast on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base fragment are filled through its own injector, ahead of this
    // subclass's fields.
    BaseFragmentMembersInjector.injectTracker(instance, tracker);
    // get() is called on every injection. Whether fragments share an instance depends on how each
    // provider is scoped.
    instance.mStatDao = statDao.get();
    instance.mBatteryChangeManager = batteryChangeManager.get();
    instance.mBurgerTracker = burgerTracker.get();
    instance.mAppsStoppingCallbackHelper = appsStoppingCallbackHelper.get();
  }
}
