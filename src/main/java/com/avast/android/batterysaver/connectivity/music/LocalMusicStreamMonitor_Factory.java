package com.avast.android.batterysaver.connectivity.music;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new monitor on every get(). Only the component's scoping makes it a single shared
 * instance.
 */
public final class LocalMusicStreamMonitor_Factory implements Factory<LocalMusicStreamMonitor> {
  private final Provider<Context> contextProvider;

  public LocalMusicStreamMonitor_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalMusicStreamMonitor get() {  
    // A new context is requested from the provider for each monitor.
    return new LocalMusicStreamMonitor(contextProvider.get());
  }

  public static Factory<LocalMusicStreamMonitor> create(Provider<Context> contextProvider) {  
      return new LocalMusicStreamMonitor_Factory(contextProvider);
  }
}
