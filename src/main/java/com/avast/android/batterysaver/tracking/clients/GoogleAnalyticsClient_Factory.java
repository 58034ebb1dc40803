/*
 * Dagger-style factory that builds a new GoogleAnalyticsClient from the context provider on every
 * get call.
 */
package com.avast.android.batterysaver.tracking.clients;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsClient_Factory implements Factory<GoogleAnalyticsClient> {
  private final Provider<Context> contextProvider;

  public GoogleAnalyticsClient_Factory(Provider<Context> contextProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored and get
    // fails later.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public GoogleAnalyticsClient get() {
    return new GoogleAnalyticsClient(contextProvider.get());
  }

  public static Factory<GoogleAnalyticsClient> create(Provider<Context> contextProvider) {
    return new GoogleAnalyticsClient_Factory(contextProvider);
  }
}
