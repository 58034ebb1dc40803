package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new helper on each get(), which reads the settings labels again; reuse depends on the
 * binding's scope.
 */
public final class AppDetailButtonHelper_Factory implements Factory<AppDetailButtonHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<AccessibilityNodeInfoHelper> helperProvider;

  public AppDetailButtonHelper_Factory(Provider<Context> contextProvider,
      Provider<AccessibilityNodeInfoHelper> helperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public AppDetailButtonHelper get() {  
    return new AppDetailButtonHelper(
        contextProvider.get(), 
        helperProvider.get());
  }

  public static Factory<AppDetailButtonHelper> create(Provider<Context> contextProvider,
      Provider<AccessibilityNodeInfoHelper> helperProvider) {  
    return new AppDetailButtonHelper_Factory(contextProvider, helperProvider);
  }
}
