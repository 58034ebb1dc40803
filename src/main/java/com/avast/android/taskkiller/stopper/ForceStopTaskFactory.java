package com.avast.android.taskkiller.stopper;

import android.content.Context;

import com.avast.android.batterysaver.core.RotationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForceStopTask on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class ForceStopTaskFactory implements Factory<ForceStopTask> {
  private final Provider<Context> contextProvider;
  private final Provider<AccessibilityNodeHelper> clickerProvider;
  private final Provider<ForceStopButtonFinder> finderProvider;
  private final Provider<TemporaryDisableController> lockProvider;
  private final Provider<RotationSettings> rotationProvider;

  public ForceStopTaskFactory(Provider<Context> contextProvider, Provider<AccessibilityNodeHelper> clickerProvider, Provider<ForceStopButtonFinder> finderProvider, Provider<TemporaryDisableController> lockProvider, Provider<RotationSettings> rotationProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clickerProvider != null;
    this.clickerProvider = clickerProvider;
    assert finderProvider != null;
    this.finderProvider = finderProvider;
    assert lockProvider != null;
    this.lockProvider = lockProvider;
    assert rotationProvider != null;
    this.rotationProvider = rotationProvider;
  }

  @Override
  public ForceStopTask get() {  
    // The argument order must match the ForceStopTask constructor: context, clicker, finder, app
    // locker, rotation settings.
    return new ForceStopTask(contextProvider.get(), clickerProvider.get(), finderProvider.get(), lockProvider.get(), rotationProvider.get());
  }

  public static Factory<ForceStopTask> create(Provider<Context> contextProvider, Provider<AccessibilityNodeHelper> clickerProvider, Provider<ForceStopButtonFinder> finderProvider, Provider<TemporaryDisableController> lockProvider, Provider<RotationSettings> rotationProvider) {  
    return new ForceStopTaskFactory(contextProvider, clickerProvider, finderProvider, lockProvider, rotationProvider);
  }
}
