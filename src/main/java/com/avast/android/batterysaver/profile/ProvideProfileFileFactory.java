package com.avast.android.batterysaver.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Supplies the profile files directory from ProfilesModule, asking the provider for a Context on
 * every get().
 */
public final class ProvideProfileFileFactory implements Factory<File> {
  private final ProfilesModule module;
  private final Provider<Context> contextProvider;

  public ProvideProfileFileFactory(ProfilesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Throws NullPointerException if the module returns null, because this binding is not declared
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideProfileFilesDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ProfilesModule module, Provider<Context> contextProvider) {
    return new ProvideProfileFileFactory(module, contextProvider);
  }
}
