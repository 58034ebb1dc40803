package com.avast.android.device.settings.toggle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get builds a new VibrationHapticSetting with the Context the provider returns at that
 * moment.
 */
public final class VibrationHapticSetting_Factory implements Factory<VibrationHapticSetting> {
  private final Provider<Context> contextProvider;

  public VibrationHapticSetting_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
	public VibrationHapticSetting get() {
    return new VibrationHapticSetting(contextProvider.get());
  }

  public static Factory<VibrationHapticSetting> create(Provider<Context> contextProvider) {
    return new VibrationHapticSetting_Factory(contextProvider);  }
}
