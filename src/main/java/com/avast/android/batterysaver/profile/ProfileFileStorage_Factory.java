package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Nothing is cached here: every get() constructs a new ProfileFileStorage from the provider's
 * current value.
 */
public final class ProfileFileStorage_Factory implements Factory<ProfileFileStorage> {
  private final Provider<File> fileProvider;

  @Override
  public ProfileFileStorage get() {
    return createProfileFileStorage();
  }

  public ProfileFileStorage_Factory(Provider<File> fileProvider) {  
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  public ProfileFileStorage createProfileFileStorage() {
    return new ProfileFileStorage(fileProvider.get());
  }

  public static Factory<ProfileFileStorage> create(Provider<File> fileProvider) {  
    return new ProfileFileStorage_Factory(fileProvider);
  }
}
