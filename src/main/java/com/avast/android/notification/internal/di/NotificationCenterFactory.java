package com.avast.android.notification.internal.di;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new center on every provide(); the component wraps it in DoubleCheck to keep it one per
 * component.
 */
public final class NotificationCenterFactory implements Factory {
  private final NotificationCenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> settingsProvider;

  private final Provider<SafeGuardChecker> safeGuardProvider;

  private final Provider<SafeGuardTracker> pushSafeGuardProvider;

  public NotificationCenterFactory(
      NotificationCenterModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<SafeGuardChecker> safeGuardProvider,
      Provider<SafeGuardTracker> pushSafeGuardProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider normally fails
    // only in provide().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert safeGuardProvider != null;
    this.safeGuardProvider = safeGuardProvider;
    assert pushSafeGuardProvider != null;
    this.pushSafeGuardProvider = pushSafeGuardProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * All four dependencies are fetched in argument order before the module is called; if any fetch
   * throws, no center is built.
   */
  public NotificationCenterImpl provide() {
    return Preconditions.checkNotNull(
        module.provideNotificationCenter(
            contextProvider.get(),
            settingsProvider.get(),
            safeGuardProvider.get(),
            pushSafeGuardProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCenterImpl> create(
      NotificationCenterModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> settingsProvider,
      Provider<SafeGuardChecker> safeGuardProvider,
      Provider<SafeGuardTracker> pushSafeGuardProvider) {
    return new NotificationCenterFactory(
        module, contextProvider, settingsProvider, safeGuardProvider, pushSafeGuardProvider);
  }
}
