package com.avast.android.batterysaver.tracking;

import android.content.Context;

import com.avast.android.tracking.clients.GoogleAnalyticsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same type as the standard client and only the module method differs, so the two factories must
 * not be swapped.
 */
public final class TrackingModule_ProvideGoogleAnalyticsPremiumClientFactory implements Factory<GoogleAnalyticsClient> {
  private final TrackingModule module;
  private final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  @Override
  public GoogleAnalyticsClient get() {
    GoogleAnalyticsClient provided = module.provideGoogleAnalyticsPremiumClient(contextProvider.get());
    // Non-@Nullable provision: a null from the module throws here instead of reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public TrackingModule_ProvideGoogleAnalyticsPremiumClientFactory(TrackingModule module, Provider<Context> contextProvider) {
      assert module != null;
      this.module = module;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
  }

  /**
   * Mirrors get(), including the null check.
   */
  public GoogleAnalyticsClient provideGoogleAnalyticsPremiumClient() {
    GoogleAnalyticsClient provided = module.provideGoogleAnalyticsPremiumClient(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoogleAnalyticsClient> create(TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideGoogleAnalyticsPremiumClientFactory(module, contextProvider);
  }
}
