package com.avast.android.notification.internal.di;

import com.avast.android.batterysaver.core.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory {
  private final NotificationCenterModule module;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails on the first
   * provide().
   */
  public SettingsFactory(NotificationCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Not cached; a null Tracker stored in the module throws NullPointerException on every call.
   */
  public Tracker provide() {
    return Preconditions.checkNotNull(
        module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(NotificationCenterModule module) {
    return new SettingsFactory(module);
  }
}
