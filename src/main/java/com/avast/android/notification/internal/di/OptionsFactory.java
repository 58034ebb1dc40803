package com.avast.android.notification.internal.di;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionsFactory implements Factory {
  private final NotificationCenterModule module;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails on the first
   * provide() call.
   */
  public OptionsFactory(NotificationCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Not cached; a null FeedbackManager stored in the module throws NullPointerException on every
   * call.
   */
  public FeedbackManager provide() {
    return Preconditions.checkNotNull(
        module.provideOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackManager> create(NotificationCenterModule module) {
    return new OptionsFactory(module);
  }
}
