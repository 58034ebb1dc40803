package com.avast.android.batterysaver.app.dev.profiles;

import android.app.Fragment;

import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the four fields of ProfileFragment after its Fragment superclass members.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<Fragment> fragmentMembersInjector;
  private final Provider<ProfileRepository> profileLoaderHelperProvider;
  private final Provider<ProfileStorage> profileStorageProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<EventBus> busProvider;

  public ProfileFragment_MembersInjector(MembersInjector<Fragment> fragmentMembersInjector, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<EventBus> busProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert fragmentMembersInjector != null;
    this.fragmentMembersInjector = fragmentMembersInjector;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then the fields in the order the providers were passed.
    fragmentMembersInjector.injectMembers(instance);
    // Each get() runs once per injection. Through DaggerProfilesActivityComponent that is a fresh
    // AppComponent call, which throws if it returns null.
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mProfileStorage = profileStorageProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(MembersInjector<Fragment> fragmentMembersInjector, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ProfileStorage> profileStorageProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<EventBus> busProvider) {  
      return new ProfileFragment_MembersInjector(fragmentMembersInjector, profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider);
  }
}
