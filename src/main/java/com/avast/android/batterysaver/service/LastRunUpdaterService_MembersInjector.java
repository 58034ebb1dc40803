/*
 * Dagger members injector for LastRunUpdaterService. It first runs the injector for the Service
 * supertype and then sets mSettings from its provider. Settings is fetched from the provider again
 * on every injection, so sharing one object depends on that provider's scope.
 */
package com.avast.android.batterysaver.service;

import android.app.Service;

import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastRunUpdaterService_MembersInjector implements MembersInjector<LastRunUpdaterService> {
  private final MembersInjector<Service> superInjector;
  private final Provider<Settings> settingsProvider;

  public LastRunUpdaterService_MembersInjector(MembersInjector<Service> superInjector, Provider<Settings> settingsProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(LastRunUpdaterService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field. If the supertype step throws,
    // mSettings stays unset.
    superInjector.injectMembers(instance);
    instance.mSettings = settingsProvider.get();
  }

  public static MembersInjector<LastRunUpdaterService> create(MembersInjector<Service> superInjector, Provider<Settings> settingsProvider) {
    return new LastRunUpdaterService_MembersInjector(superInjector, settingsProvider);
  }
}
