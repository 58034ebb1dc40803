package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new evaluator; nothing is cached here.
 */
public final class DrainingAppsEvaluatorFactory implements Factory<DefaultDrainingAppsEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider;
  
  public DrainingAppsEvaluatorFactory(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider)  {  
    // Asserts run only when enabled; otherwise a null provider fails later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert consumptionEvaluatorProvider != null;
    this.consumptionEvaluatorProvider = consumptionEvaluatorProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DefaultDrainingAppsEvaluator get() {  
    return new DefaultDrainingAppsEvaluator(contextProvider.get(), settingsProvider.get(), consumptionEvaluatorProvider.get());
  }

  /**
   * Same result as get().
   */
  public DefaultDrainingAppsEvaluator newEvaluator() {
    return new DefaultDrainingAppsEvaluator(contextProvider.get(), settingsProvider.get(), consumptionEvaluatorProvider.get());
  }

  public static Factory<DefaultDrainingAppsEvaluator> create(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<PowerConsumptionEvaluator> consumptionEvaluatorProvider) {  
    return new DrainingAppsEvaluatorFactory(contextProvider, settingsProvider, consumptionEvaluatorProvider);
  }

}
