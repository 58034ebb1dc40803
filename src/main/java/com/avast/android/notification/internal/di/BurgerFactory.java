package com.avast.android.notification.internal.di;

import com.avast.android.burger.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BurgerFactory implements Factory {
  private final NotificationCenterModule module;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails on the first
   * provide().
   */
  public BurgerFactory(NotificationCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Rechecked on each call; a null tracker given to the module throws NullPointerException here.
   */
  public EventTracker provide() {
    return Preconditions.checkNotNull(
        module.provideBurger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventTracker> create(NotificationCenterModule module) {
    return new BurgerFactory(module);
  }
}
