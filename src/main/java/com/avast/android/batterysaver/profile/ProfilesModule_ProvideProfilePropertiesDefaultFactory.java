package com.avast.android.batterysaver.profile;

import android.content.Context;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Supplies the default profile properties stream. Every get() asks the module again, and nothing
 * here closes the stream.
 */
public final class ProfilesModule_ProvideProfilePropertiesDefaultFactory implements Factory<InputStream> {
  private final ProfilesModule module;
  private final Provider<Context> contextProvider;

  @Override
  public InputStream get() {
    return provideDefaultProperties();
  }

  public ProfilesModule_ProvideProfilePropertiesDefaultFactory(ProfilesModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public InputStream provideDefaultProperties() {  
    // The context is taken from its provider on each call.
    InputStream result = module.provideDefaultProfileProperties(contextProvider.get());
    // A null from the module fails here at once, because the provider method is not marked
    // @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<InputStream> create(ProfilesModule module, Provider<Context> contextProvider) {  
    return new ProfilesModule_ProvideProfilePropertiesDefaultFactory(module, contextProvider);
  }
}
