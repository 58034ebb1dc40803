package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.RecordFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get returns a new RecordFilter from the module.
 */
public final class JobQueueFactory implements Factory<RecordFilter> {
  private final BurgerModule module;

  public JobQueueFactory(BurgerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecordFilter get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideJobQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordFilter> create(BurgerModule module) {
    return new JobQueueFactory(module);
  }
}
