package com.avast.android.batterysaver.app.profile;

import android.support.v7.widget.RecyclerView;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a ProfileListAdapter: first those of its RecyclerView.Adapter
 * supertype, then its own four.
 */
public final class ProfileListAdapter_MembersInjector implements MembersInjector<ProfileListAdapter> {
  private final MembersInjector<RecyclerView.Adapter<ProfileListRowViewHolder>> membersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ProfileListAnimationHelper> animationHelperProvider;

  @SuppressWarnings("unchecked")
  public ProfileListAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<ProfileListRowViewHolder>> membersInjector,
      Provider<Bus> busProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileListAnimationHelper> animationHelperProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
  }

  @Override
  public void injectMembers(ProfileListAdapter instance) {  
    injectAdapterMembers(instance);
  }

  public void injectAdapterMembers(ProfileListAdapter instance) {  
    // A null instance is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first. Each field then takes whatever its provider returns on this
    // call.
    membersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mProfileManager = profileManagerProvider.get();
    instance.mAnimationHelper = animationHelperProvider.get();
  }

  public static MembersInjector<ProfileListAdapter> create(
      MembersInjector<RecyclerView.Adapter<ProfileListRowViewHolder>> membersInjector,
      Provider<Bus> busProvider,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileListAnimationHelper> animationHelperProvider) {  
    return new ProfileListAdapter_MembersInjector(membersInjector, busProvider, profileLoaderHelperProvider, profileManagerProvider, animationHelperProvider);
  }
}
