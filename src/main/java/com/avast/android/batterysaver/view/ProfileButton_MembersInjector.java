package com.avast.android.batterysaver.view;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a ProfileButton from their providers.
 */
public final class ProfileButton_MembersInjector implements MembersInjector<ProfileButton> {
  private final Provider<ProfileRepository> profileLoaderHelperProvider;

  private final Provider<ActiveProfileManager> profileManagerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Tracker> trackerProvider;

  public ProfileButton_MembersInjector(Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<EventBus> busProvider, Provider<Tracker> trackerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later in
    // injectMembers.
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<ProfileButton> create(Provider<ProfileRepository> profileLoaderHelperProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<EventBus> busProvider, Provider<Tracker> trackerProvider) {
      return new ProfileButton_MembersInjector(profileLoaderHelperProvider, profileManagerProvider, busProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ProfileButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; the ProfileRepository goes into
    // mProfileLoaderHelper.
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
    instance.mBus = busProvider.get();
    instance.mTracker = trackerProvider.get();
  }

}
