package com.avast.android.batterysaver.tracking;

import com.avast.android.tracking.clients.TrackingLoggingClient;

import dagger.internal.Factory;

/**
 * Depends only on the module, so each get() just delegates to provideTrackingLoggingClient().
 */
public final class TrackingModule_ProvideTrackingLoggingClientFactory implements Factory<TrackingLoggingClient> {
  private final TrackingModule module;

  @SuppressWarnings("unchecked")
  @Override
  public TrackingLoggingClient get() {
    TrackingLoggingClient provided = module.provideTrackingLoggingClient();
    // A null result violates the non-@Nullable @Provides rule and throws at provisioning.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public TrackingModule_ProvideTrackingLoggingClientFactory(TrackingModule module) {
      assert module != null;
      this.module = module;
  }

  public TrackingLoggingClient provideTrackingLoggingClient() {
    TrackingLoggingClient provided = module.provideTrackingLoggingClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TrackingLoggingClient> create(TrackingModule module) {
    return new TrackingModule_ProvideTrackingLoggingClientFactory(module);
  }
}
