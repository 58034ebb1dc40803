package com.avast.android.batterysaver.chargingscreen;

import android.content.Context;

import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.stats.dao.StatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that caches nothing. Each get() builds a new BoostRunner from fresh provider
 * values.
 */
public final class BoostRunnerFactory implements Factory<BoostRunner> {
  private final Provider<Context> contextProvider;
  private final Provider<RunningAppRatingsManager> runningProvider;
  private final Provider<LifecycleDispatcher> lifecycleDispatcherProvider;
  private final Provider<StatDao> statsDaoProvider;
  private final Provider<BurgerEventTracker> burgerProvider;

  @Override
  public BoostRunner get() {
    return createBoostRunner();
  }


  public BoostRunnerFactory(Provider<Context> contextProvider, Provider<RunningAppRatingsManager> runningProvider, Provider<LifecycleDispatcher> lifecycleDispatcherProvider, Provider<StatDao> statsDaoProvider, Provider<BurgerEventTracker> burgerProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert runningProvider != null;
    this.runningProvider = runningProvider;
    assert lifecycleDispatcherProvider != null;
    this.lifecycleDispatcherProvider = lifecycleDispatcherProvider;
    assert statsDaoProvider != null;
    this.statsDaoProvider = statsDaoProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
  }

  public BoostRunner createBoostRunner() {    
    // Argument order must match the BoostRunner constructor, where StatDao comes before the event
    // tracker.
    return new BoostRunner(contextProvider.get(), runningProvider.get(), lifecycleDispatcherProvider.get(), statsDaoProvider.get(), burgerProvider.get());
  }

  public static Factory<BoostRunner> create(Provider<Context> contextProvider, Provider<RunningAppRatingsManager> runningProvider, Provider<LifecycleDispatcher> lifecycleDispatcherProvider, Provider<StatDao> statsDaoProvider, Provider<BurgerEventTracker> burgerProvider) {    
    return new BoostRunnerFactory(contextProvider, runningProvider, lifecycleDispatcherProvider, statsDaoProvider, burgerProvider);  
  }
}
