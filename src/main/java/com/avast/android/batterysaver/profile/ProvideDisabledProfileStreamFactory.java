/*
 * Dagger factory that asks ProfilesModule for the disabled profile properties as an InputStream,
 * using the Context its provider returns. No reference to the returned stream is kept here, so the
 * caller of get() owns it and must close it.
 */
package com.avast.android.batterysaver.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Supplies the disabled profile properties stream through module.provideDisabledProfileProperties. Every
 * get() asks the module again.
 */
public final class ProvideDisabledProfileStreamFactory implements Factory<InputStream> {
  private final ProfilesModule module;

  private final Provider<Context> contextProvider;

  public ProvideDisabledProfileStreamFactory(ProfilesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputStream get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideDisabledProfileProperties(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputStream> create(ProfilesModule module, Provider<Context> contextProvider) {
    return new ProvideDisabledProfileStreamFactory(module, contextProvider);
  }
}
