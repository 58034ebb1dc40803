package com.avast.android.batterysaver.app.offerwall;

import android.content.Context;

import com.avast.android.batterysaver.profile.ActiveProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() constructs a new AbsOfferwallConfig, so the Shepherd values and screen metrics are
 * read again on every call.
 */
public final class AbsOfferwallConfig_Factory implements Factory<AbsOfferwallConfig> {
  private final Provider<Context> contextProvider;
  private final Provider<ActiveProfileManager> settingsProvider;

  public AbsOfferwallConfig_Factory(Provider<Context> contextProvider, Provider<ActiveProfileManager> settingsProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AbsOfferwallConfig get() {  
    // The context is fetched from its provider before the settings, matching the constructor's
    // parameter order.
    return new AbsOfferwallConfig(contextProvider.get(), settingsProvider.get());  
  }

  public static Factory<AbsOfferwallConfig> create(Provider<Context> contextProvider, Provider<ActiveProfileManager> settingsProvider) {  
    return new AbsOfferwallConfig_Factory(contextProvider, settingsProvider);
  }
}
