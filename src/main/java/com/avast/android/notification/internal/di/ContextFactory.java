package com.avast.android.notification.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final NotificationCenterModule module;

  public ContextFactory(NotificationCenterModule module) {
    // Skipped without assertions enabled; a null module then fails in provide() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns the module's stored context unchanged and uncached; a null context throws
   * NullPointerException here.
   */
  public Context provide() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(NotificationCenterModule module) {
    return new ContextFactory(module);
  }
}
