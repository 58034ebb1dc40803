package com.avast.android.batterysaver.app.dev.profiles;

import android.app.Activity;

import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mProfileLoaderHelper and mProfileManager into ProfilesActivity after the Activity
 * members.
 */
public final class ProfilesActivity_MembersInjector implements MembersInjector<ProfilesActivity> {
  private final MembersInjector<Activity> activityMembersInjector;
  private final Provider<ProfileRepository> profileLoaderHelperProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;

  public ProfilesActivity_MembersInjector(MembersInjector<Activity> activityMembersInjector, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ActiveProfileManager> profileManagerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public void injectMembers(ProfilesActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityMembersInjector.injectMembers(instance);
    // Each get() is called once per injection. Whether instances are shared depends on the binding
    // behind the provider.
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
  }

  public static MembersInjector<ProfilesActivity> create(MembersInjector<Activity> activityMembersInjector, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ActiveProfileManager> profileManagerProvider) {  
      return new ProfilesActivity_MembersInjector(activityMembersInjector, profileLoaderHelperProvider, profileManagerProvider);
  }
}
