package com.avast.android.taskkiller.scanner;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunningAppsLoadTask_MembersInjector
    implements MembersInjector<RunningAppsLoadTask> {
  private final Provider<Context> contextProvider;

  private final Provider<RunningAppsEvaluator> evaluatorProvider;

  public RunningAppsLoadTask_MembersInjector(
      Provider<Context> contextProvider, Provider<RunningAppsEvaluator> evaluatorProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
  }

  public static MembersInjector<RunningAppsLoadTask> create(
      Provider<Context> contextProvider, Provider<RunningAppsEvaluator> evaluatorProvider) {
    return new RunningAppsLoadTask_MembersInjector(contextProvider, evaluatorProvider);
  }

  @Override
  public void injectMembers(RunningAppsLoadTask instance) {
    // Rejects a null task explicitly with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = contextProvider.get();
    instance.mRunningAppsEvaluator = evaluatorProvider.get();
  }
}
