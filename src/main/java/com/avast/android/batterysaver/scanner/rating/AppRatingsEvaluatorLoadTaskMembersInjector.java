package com.avast.android.batterysaver.scanner.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the task's package-visible evaluator field; the task must not use the evaluator before this
 * runs.
 */
public final class AppRatingsEvaluatorLoadTaskMembersInjector implements MembersInjector {
  private final Provider<AppRatingEvaluator> evaluatorProvider;

  @Override
  public void injectMembers(Object instance) {
    injectAppRatingEvaluator((AppRatingsEvaluatorLoadTask) instance);
  }

  public AppRatingsEvaluatorLoadTaskMembersInjector(Provider<AppRatingEvaluator> evaluatorProvider) {  
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
  }

  public static MembersInjector<AppRatingsEvaluatorLoadTask> create(Provider<AppRatingEvaluator> evaluatorProvider) {  
    return new AppRatingsEvaluatorLoadTaskMembersInjector(evaluatorProvider);
  }

  public void injectAppRatingEvaluator(AppRatingsEvaluatorLoadTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppRatingEvaluator = evaluatorProvider.get();
  }
}
