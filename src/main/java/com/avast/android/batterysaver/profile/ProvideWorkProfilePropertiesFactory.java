package com.avast.android.batterysaver.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Supplies the Work profile properties stream and rejects a null result from the module.
 */
public final class ProvideWorkProfilePropertiesFactory implements Factory<InputStream> {
  private final ProfilesModule module;
  private final Provider<Context> contextProvider;

  public ProvideWorkProfilePropertiesFactory(ProfilesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputStream get() {
    // Each get() calls the module again. This factory never closes the stream it returns, so
    // closing it is left to the receiver.
    return Preconditions.checkNotNull(
        module.provideWorkProfileProperties(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputStream> create(
      ProfilesModule module,
      Provider<Context> contextProvider) {
    return new ProvideWorkProfilePropertiesFactory(module, contextProvider);
  }
}
