/*
 * Dagger Factory that returns SchedulerModule.getScheduler's Scheduler with no other dependencies,
 * calling the module again on each get().
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.scheduling.Scheduler;

import dagger.internal.Factory;

public final class SchedulerModule_GetSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_GetSchedulerFactory(SchedulerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    Scheduler provided = module.getScheduler();
    // A null Scheduler is rejected here, so injected schedulers are never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Scheduler> create(SchedulerModule module) {
    return new SchedulerModule_GetSchedulerFactory(module);
  }
}
