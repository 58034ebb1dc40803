package com.avast.android.device.settings.toggle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get builds a new GpsSetting with the Context the provider returns at that
 * moment.
 */
public final class GpsSetting_Factory implements Factory<GpsSetting> {
  private final Provider<Context> contextProvider;

  public GpsSetting_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
	public GpsSetting get() {
    return new GpsSetting(contextProvider.get());
  }

  public static Factory<GpsSetting> create(Provider<Context> contextProvider) {
    return new GpsSetting_Factory(contextProvider);  }
}
