package com.avast.android.taskkiller.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped, but the module always returns one Context, so every get() yields the same object.
 */
public final class TaskKillerModuleProvideContextFactory implements Factory<Context> {

  private final TaskKillerModule module;

  public TaskKillerModuleProvideContextFactory(TaskKillerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // A module built with a null context fails here on the first get(), not at construction.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TaskKillerModule module) {
    return new TaskKillerModuleProvideContextFactory(module);
  }
}
