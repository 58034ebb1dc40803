package com.avast.android.batterysaver.scanner.drainers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrainingAppsModule_ProvidesDrainingAppsEvaluatorFactory
    implements Factory<DrainingAppsEvaluator> {
  private final DrainingAppsModule module;
  private final Provider<DefaultDrainingAppsEvaluator> defaultEvaluatorProvider;

  public DrainingAppsModule_ProvidesDrainingAppsEvaluatorFactory(
      DrainingAppsModule module,
      Provider<DefaultDrainingAppsEvaluator> defaultEvaluatorProvider) {
    assert module != null;
    this.module = module;
    assert defaultEvaluatorProvider != null;
    this.defaultEvaluatorProvider = defaultEvaluatorProvider;
  }

  @Override
  public DrainingAppsEvaluator get() {
    DrainingAppsEvaluator evaluator = module.provideEvaluator(defaultEvaluatorProvider.get());
    // The @Provides method is not @Nullable, so a null fails here instead of reaching callers.
    if (evaluator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return evaluator;
  }

  public static Factory<DrainingAppsEvaluator> create(
      DrainingAppsModule module,
      Provider<DefaultDrainingAppsEvaluator> defaultEvaluatorProvider) {
    return new DrainingAppsModule_ProvidesDrainingAppsEvaluatorFactory(module, defaultEvaluatorProvider);
  }
}
