package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new evaluator; nothing is cached here.
 */
public final class DrainingAppsEvaluatorFactory implements Factory<DefaultDrainingAppsEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider;
  
  public DrainingAppsEvaluatorFactory(Provider<Context> contextProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider)  {  
    // Asserts run only when enabled; otherwise a null provider fails later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert consumptionEvaluatorProvider != null;
    this.consumptionEvaluatorProvider = consumptionEvaluatorProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DefaultDrainingAppsEvaluator get() {  
      DefaultDrainingAppsEvaluator instance = new DefaultDrainingAppsEvaluator(contextProvider.get(), consumptionEvaluatorProvider.get());
    return instance;
  }

  /**
   * Same result as get().
   */
  public DefaultDrainingAppsEvaluator newEvaluator() {
    return new DefaultDrainingAppsEvaluator(contextProvider.get(), consumptionEvaluatorProvider.get());
  }

  public static Factory<DefaultDrainingAppsEvaluator> create(Provider<Context> contextProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider) {  
    return new DrainingAppsEvaluatorFactory(contextProvider, consumptionEvaluatorProvider);
  }

}
