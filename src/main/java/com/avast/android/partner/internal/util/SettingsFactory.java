/*
 * Dagger factory that builds a new Settings from the provided Context on each get() call; create
 * wraps the constructor.
 */
package com.avast.android.partner.internal.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  public SettingsFactory(Provider<Context> contextProvider) {
    // Only checked when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return new Settings(contextProvider.get());
  }

  public static Factory<Settings> create(Provider<Context> contextProvider) {
    return new SettingsFactory(contextProvider);
  }
}
