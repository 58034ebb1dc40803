package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new parser, which takes the PackageManager of the Context supplied at that
 * moment.
 */
public final class FrameworkPowerProfileParser_Factory implements Factory<FrameworkPowerProfileParser> {
  private final Provider<Context> contextProvider;

  @Override
  public FrameworkPowerProfileParser get() {
    return createInstance();
  }

  public FrameworkPowerProfileParser_Factory(Provider<Context> contextProvider) {
    // Java assert runs only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public FrameworkPowerProfileParser createInstance() {
    return new FrameworkPowerProfileParser(contextProvider.get());
  }

  public static Factory<FrameworkPowerProfileParser> create(Provider<Context> contextProvider) {
    return new FrameworkPowerProfileParser_Factory(contextProvider);
  }
}
