package com.avast.android.batterysaver.forcestop.accessibility;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects a Lazy enabler into AccessibilityTaskRootActivity.
 */
public final class AccessibilityTaskRootActivity_MembersInjector implements MembersInjector<AccessibilityTaskRootActivity> {
  private final Provider<AccessibilityEnabler> enablerProvider;

  public AccessibilityTaskRootActivity_MembersInjector(Provider<AccessibilityEnabler> enablerProvider) {  
    assert enablerProvider != null;
    this.enablerProvider = enablerProvider;
  }

  public static MembersInjector<AccessibilityTaskRootActivity> create(Provider<AccessibilityEnabler> enablerProvider) {
    return new AccessibilityTaskRootActivity_MembersInjector(enablerProvider);
  }

  @Override
  public void injectMembers(AccessibilityTaskRootActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy does not use the provider until the first get(). After that, this Lazy
    // returns the same instance.
    instance.mAccessibilityEnablerLazy = DoubleCheck.lazy(enablerProvider);
  }
}
