package com.avast.android.batterysaver.forcestop.accessibility;

import com.avast.android.batterysaver.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessibilityGuideActivity_MembersInjector implements MembersInjector<AccessibilityGuideActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AssistedAccessibilityServiceEnabler> enablerProvider;

  public AccessibilityGuideActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<AssistedAccessibilityServiceEnabler> enablerProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert enablerProvider != null;
    this.enablerProvider = enablerProvider;
  }

  @Override
  public void injectMembers(AccessibilityGuideActivity instance) {
    // Asserts are off by default at runtime, so this check is the one that always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // A value is fetched from the provider on every injection; any sharing depends on the
    // provider's scope.
    instance.mAccessibilityServiceEnabler = enablerProvider.get();
  }

  public static MembersInjector<AccessibilityGuideActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<AssistedAccessibilityServiceEnabler> enablerProvider) {  
    return new AccessibilityGuideActivity_MembersInjector(baseInjector, enablerProvider);
  }
}
