/*
 * Dagger factory that builds a new FrameworkPowerProfileParser on each get, using the Context from
 * its provider. The null check on the provider only runs when assertions are enabled.
 */
package com.avast.android.batterysaver.app.dev.scanner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrameworkPowerProfileParser_Factory implements Factory<FrameworkPowerProfileParser> {
  private final Provider<Context> contextProvider;

  public FrameworkPowerProfileParser_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FrameworkPowerProfileParser get() {  
    return new FrameworkPowerProfileParser(contextProvider.get());
  }

  public static Factory<FrameworkPowerProfileParser> create(Provider<Context> contextProvider) {  
    return new FrameworkPowerProfileParser_Factory(contextProvider);
  }
}
