package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDrainingAppsEvaluator_Factory
    implements Factory<DefaultDrainingAppsEvaluator> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider;

  public DefaultDrainingAppsEvaluator_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert powerConsumptionEvaluatorProvider != null;
    this.powerConsumptionEvaluatorProvider = powerConsumptionEvaluatorProvider;
  }

  @Override
  public DefaultDrainingAppsEvaluator get() {
    // Builds a new evaluator on every call. This factory itself does no caching.
    return new DefaultDrainingAppsEvaluator(
        contextProvider.get(), settingsProvider.get(), powerConsumptionEvaluatorProvider.get());
  }

  public static Factory<DefaultDrainingAppsEvaluator> create(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider) {
    return new DefaultDrainingAppsEvaluator_Factory(
        contextProvider, settingsProvider, powerConsumptionEvaluatorProvider);
  }
}
