package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingModule_ProvidesDefaultAppRatingEvaluatorFactory implements Factory<AppRatingEvaluator> {
  private final RatingModule module;
  private final Provider<DefaultAppRatingEvaluator> provider;

  public RatingModule_ProvidesDefaultAppRatingEvaluatorFactory(RatingModule module, Provider<DefaultAppRatingEvaluator> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppRatingEvaluator get() {  
    // Each get asks the provider for an evaluator and passes it to the module, which chooses what
    // to return. A null result is refused.
    AppRatingEvaluator result = module.providesDefaultAppRatingEvaluator(provider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;  }

  public static Factory<AppRatingEvaluator> create(RatingModule module, Provider<DefaultAppRatingEvaluator> provider) {  
    return new RatingModule_ProvidesDefaultAppRatingEvaluatorFactory(module, provider);
  }
}
