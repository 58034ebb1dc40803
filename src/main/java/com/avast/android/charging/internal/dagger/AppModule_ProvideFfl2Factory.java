package com.avast.android.charging.internal.dagger;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FeedbackManager from provideFfl2; that method is unscoped, so every get() calls
 * getInstance again.
 */
public final class AppModule_ProvideFfl2Factory
    implements Factory<FeedbackManager> {
  private final AppModule module;

  public AppModule_ProvideFfl2Factory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeedbackManager get() {
    return Preconditions.checkNotNull(
        module.provideFfl2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackManager> create(AppModule module) {
    return new AppModule_ProvideFfl2Factory(module);
  }
}
