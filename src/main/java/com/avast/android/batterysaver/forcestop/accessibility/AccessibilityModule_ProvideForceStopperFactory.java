package com.avast.android.batterysaver.forcestop.accessibility;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AccessibilityEventHandler binding from an AccessibilityForceStopper through the
 * module. A new call to the provider happens on each get().
 */
public final class AccessibilityModule_ProvideForceStopperFactory implements Factory<AccessibilityEventHandler> {
  private final AccessibilityModule module;
  private final Provider<AccessibilityForceStopper> provider;

  public AccessibilityModule_ProvideForceStopperFactory(AccessibilityModule module,
      Provider<AccessibilityForceStopper> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AccessibilityEventHandler get() {  
    AccessibilityEventHandler result = module.provideForceStopper(provider.get());
    // The provides method is not @Nullable, so null fails here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AccessibilityEventHandler> create(AccessibilityModule module,
      Provider<AccessibilityForceStopper> provider) {  
    return new AccessibilityModule_ProvideForceStopperFactory(module, provider);
  }
}
