package com.avast.android.batterysaver.tracking;

import android.content.Context;

import com.avast.android.tracking.clients.GoogleAnalyticsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the client that TrackingModule builds from a Context.
 */
public final class TrackingModule_ProvideGoogleAnalyticsClientFactory implements Factory<GoogleAnalyticsClient> {
  private final TrackingModule module;
  private final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  @Override
  public GoogleAnalyticsClient get() {
    GoogleAnalyticsClient provided = module.provideGoogleAnalyticsClient(contextProvider.get());
    // A @Provides method not marked @Nullable must not return null; failing here surfaces it at
    // provisioning, not at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public TrackingModule_ProvideGoogleAnalyticsClientFactory(TrackingModule module, Provider<Context> contextProvider) {
      assert module != null;
      this.module = module;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
  }

  /**
   * Same as get(), with the same null rule.
   */
  public GoogleAnalyticsClient provideGoogleAnalyticsClient() {
    GoogleAnalyticsClient provided = module.provideGoogleAnalyticsClient(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoogleAnalyticsClient> create(TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideGoogleAnalyticsClientFactory(module, contextProvider);
  }
}
