package com.avast.android.batterysaver.forcestop.accessibility;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Binds the AccessibilityServiceEnabler interface by passing the assisted implementation to the
 * module's provides method.
 */
public final class AccessibilityModule_ProvideAccessibilityServiceEnablerFactory implements Factory<AccessibilityServiceEnabler> {
  private final AccessibilityModule module;
  private final Provider<AssistedAccessibilityServiceEnabler> provider;

  public AccessibilityModule_ProvideAccessibilityServiceEnablerFactory(AccessibilityModule module,
      Provider<AssistedAccessibilityServiceEnabler> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AccessibilityServiceEnabler get() {  
    // provider.get() is called on every get(); nothing is cached here.
    AccessibilityServiceEnabler result = module.provideAccessibilityServiceEnabler(provider.get());
    // The provides method is not @Nullable, so a null result is an error, never an injectable
    // value.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AccessibilityServiceEnabler> create(AccessibilityModule module,
      Provider<AssistedAccessibilityServiceEnabler> provider) {  
    return new AccessibilityModule_ProvideAccessibilityServiceEnablerFactory(module, provider);
  }
}
