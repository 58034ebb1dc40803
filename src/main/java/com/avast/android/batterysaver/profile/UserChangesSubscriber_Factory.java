package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserChangesSubscriber_Factory implements Factory<UserChangesSubscriber> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;

  public UserChangesSubscriber_Factory(Provider<ProfileManager> profileManagerProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider) {  
    // These asserts only run with assertions enabled, so a null provider otherwise surfaces on the
    // first get().
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
  }

  @Override
  public UserChangesSubscriber get() {  
    return new UserChangesSubscriber(profileManagerProvider.get(), profileLoaderHelperProvider.get());
  }

  public static Factory<UserChangesSubscriber> create(Provider<ProfileManager> profileManagerProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider) {  
      return new UserChangesSubscriber_Factory(profileManagerProvider, profileLoaderHelperProvider);
  }
}
