package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new evaluator on every get, taking each dependency from its provider at that moment.
 */
public final class DefaultAppRatingEvaluator_Factory implements Factory<DefaultAppRatingEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider;
  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;

  public DefaultAppRatingEvaluator_Factory(Provider<Context> contextProvider,
      Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider) {  
    // These null checks run only when assertions are enabled. Otherwise a null provider fails
    // later, when get is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert powerConsumptionEvaluatorProvider != null;
    this.powerConsumptionEvaluatorProvider = powerConsumptionEvaluatorProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
  }

  @Override
  public DefaultAppRatingEvaluator get() {  
    return new DefaultAppRatingEvaluator(contextProvider.get(), powerConsumptionEvaluatorProvider.get(), ignoredAppDaoProvider.get());  }

  public static Factory<DefaultAppRatingEvaluator> create(Provider<Context> contextProvider, Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider) {  
    return new DefaultAppRatingEvaluator_Factory(contextProvider, powerConsumptionEvaluatorProvider, ignoredAppDaoProvider);
  }
}
