package com.avast.android.batterysaver.profile;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Supplies the profile storage directory for injection. Every get() asks the module again, and
 * nothing is cached here.
 */
public final class ProfilesModule_ProvideProfileFileStorageFilesDirFactory implements Factory<File> {
  private final ProfilesModule module;
  private final Provider<Context> contextProvider;

  @Override
  public File get() {
    return provideFilesDir();
  }

  public ProfilesModule_ProvideProfileFileStorageFilesDirFactory(ProfilesModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public File provideFilesDir() {  
    // The context is taken from its provider on each call.
    File result = module.provideProfileFilesDir(contextProvider.get());
    // A null from the module is turned into an immediate NullPointerException, because the
    // provider method is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<File> create(ProfilesModule module, Provider<Context> contextProvider) {  
    return new ProfilesModule_ProvideProfileFileStorageFilesDirFactory(module, contextProvider);
  }
}
