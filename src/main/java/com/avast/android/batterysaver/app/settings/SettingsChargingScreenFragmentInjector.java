package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of SettingsChargingScreenFragment. injectMembers casts a raw Object, so any
 * other type throws ClassCastException.
 */
public final class SettingsChargingScreenFragmentInjector implements MembersInjector {
  private final Provider<ChargingScreenManager> chargingScreenControllerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((SettingsChargingScreenFragment) instance);
  }

  public SettingsChargingScreenFragmentInjector(
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    // Java assertions are off unless enabled, so a null provider usually gets past this check and
    // fails only at get().
    assert chargingScreenControllerProvider != null;
    this.chargingScreenControllerProvider = chargingScreenControllerProvider;
  }

  public static MembersInjector<SettingsChargingScreenFragment> create(
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    return new SettingsChargingScreenFragmentInjector(chargingScreenControllerProvider);
  }

  public void injectFragment(SettingsChargingScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once.
    instance.mChargingScreenController = chargingScreenControllerProvider.get();
  }
}
