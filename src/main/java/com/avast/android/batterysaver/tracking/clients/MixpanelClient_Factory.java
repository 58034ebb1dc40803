/*
 * Dagger-style factory that creates a new MixpanelClient on every get call. It keeps three
 * providers and resolves each only inside get, so each client receives whatever context, settings
 * and profile manager the providers give at that moment.
 */
package com.avast.android.batterysaver.tracking.clients;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelClient_Factory implements Factory<MixpanelClient> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public MixpanelClient_Factory(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is kept and get
    // fails with a NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public MixpanelClient get() {
    // Providers are called in constructor order: context, settings, then profile manager.
    return new MixpanelClient(
        contextProvider.get(), settingsProvider.get(), profileManagerProvider.get());
  }

  public static Factory<MixpanelClient> create(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new MixpanelClient_Factory(contextProvider, settingsProvider, profileManagerProvider);
  }
}
