package com.avast.android.burger.internal.scheduling;

import com.avast.android.batterysaver.core.BurgerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DeviceInfoJob.mSettings directly, so that field must stay non-private and in this package.
 */
public final class DeviceInfoJob_MembersInjector implements MembersInjector<DeviceInfoJob> {
  private final Provider<BurgerStorage> settingsProvider;

  public DeviceInfoJob_MembersInjector(Provider<BurgerStorage> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DeviceInfoJob> create(Provider<BurgerStorage> settingsProvider) {
    return new DeviceInfoJob_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DeviceInfoJob instance) {
    // A null target fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSettings = settingsProvider.get();
  }
}
