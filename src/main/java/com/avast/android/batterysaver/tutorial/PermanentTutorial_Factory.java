package com.avast.android.batterysaver.tutorial;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PermanentTutorial on each get, passing in preferences taken from the provider.
 */
public final class PermanentTutorial_Factory implements Factory<PermanentTutorial> {
  private final Provider<SharedPreferences> provider;

  public PermanentTutorial_Factory(Provider<SharedPreferences> provider) {
    // This null check only runs when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PermanentTutorial get() {
    return new PermanentTutorial(provider.get());
  }

  public static Factory<PermanentTutorial> create(Provider<SharedPreferences> provider) {
    return new PermanentTutorial_Factory(provider);
  }
}
