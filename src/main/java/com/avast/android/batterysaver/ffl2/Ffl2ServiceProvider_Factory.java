package com.avast.android.batterysaver.ffl2;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory. It does not cache, so each get() constructs a new Ffl2ServiceProvider from the
 * current provider values.
 */
public final class Ffl2ServiceProvider_Factory implements Factory<Ffl2ServiceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public Ffl2ServiceProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OkHttpClient> httpClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Ffl2ServiceProvider get() {
    return new Ffl2ServiceProvider(
        contextProvider.get(),
        settingsProvider.get(),
        eventBusProvider.get(),
        httpClientProvider.get());
  }

  public static Factory<Ffl2ServiceProvider> create(
      Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new Ffl2ServiceProvider_Factory(
        contextProvider, settingsProvider, eventBusProvider, httpClientProvider);
  }
}
