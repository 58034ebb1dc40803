package com.avast.android.batterysaver.running;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the task's package-private field. It is reached through the component's
 * inject(this) in the task constructor.
 */
public final class RunningAppRatingsLoadTask_MembersInjector
    implements MembersInjector<RunningAppRatingsLoadTask> {
  private final Provider<RunningAppsEvaluator> evaluatorProvider;

  public RunningAppRatingsLoadTask_MembersInjector(
      Provider<RunningAppsEvaluator> evaluatorProvider) {
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
  }

  public static MembersInjector<RunningAppRatingsLoadTask> create(
      Provider<RunningAppsEvaluator> evaluatorProvider) {
    return new RunningAppRatingsLoadTask_MembersInjector(evaluatorProvider);
  }

  @Override
  public void injectMembers(RunningAppRatingsLoadTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider lookup happens on every injection; whether the instance is shared depends on
    // the binding's scope.
    instance.mRunningAppsEvaluator = evaluatorProvider.get();
  }
}
