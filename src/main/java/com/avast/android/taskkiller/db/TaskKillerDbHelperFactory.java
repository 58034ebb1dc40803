package com.avast.android.taskkiller.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory is unscoped. The component gets one helper only because it wraps this factory in
 * DoubleCheck.provider.
 */
public final class TaskKillerDbHelperFactory implements Factory<TaskKillerDbHelper> {
  private final MembersInjector<TaskKillerDbHelper> taskKillerDbHelperMembersInjector;

  private final Provider<Context> contextProvider;

  public TaskKillerDbHelperFactory(
      MembersInjector<TaskKillerDbHelper> taskKillerDbHelperMembersInjector,
      Provider<Context> contextProvider) {
    assert taskKillerDbHelperMembersInjector != null;
    this.taskKillerDbHelperMembersInjector = taskKillerDbHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskKillerDbHelper get() {
    return createHelper();
  }

  public TaskKillerDbHelper createHelper() {
    // The members injector runs after the constructor. The component passes a no-op one because
    // the helper has no injected fields.
    return MembersInjectors.injectMembers(
        taskKillerDbHelperMembersInjector, new TaskKillerDbHelper(contextProvider.get()));
  }

  public static Factory<TaskKillerDbHelper> create(
      MembersInjector<TaskKillerDbHelper> taskKillerDbHelperMembersInjector,
      Provider<Context> contextProvider) {
    return new TaskKillerDbHelperFactory(taskKillerDbHelperMembersInjector, contextProvider);
  }
}
