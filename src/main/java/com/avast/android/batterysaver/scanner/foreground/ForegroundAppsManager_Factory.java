package com.avast.android.batterysaver.scanner.foreground;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new manager, and each one binds to the service immediately. How many exist
 * depends on the caller.
 */
public final class ForegroundAppsManager_Factory implements Factory<ForegroundAppsManager> {
  private final Provider<Context> contextProvider;
  
  public ForegroundAppsManager_Factory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForegroundAppsManager get() {  
    return new ForegroundAppsManager(contextProvider.get());
  }

  public static Factory<ForegroundAppsManager> create(Provider<Context> contextProvider) {
    return new ForegroundAppsManager_Factory(contextProvider);
  }
}
