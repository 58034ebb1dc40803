package com.avast.android.batterysaver.app.profile;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.tutorial.Tutorial;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProfileListActivity. BaseActivity fields are injected first,
 * then the fields declared in this class.
 */
public final class ProfileListActivity_MembersInjector implements MembersInjector<ProfileListActivity> {
  private final MembersInjector<BaseActivity> baseActivityInjector;
  private final Provider<ProfileManager> mProfileManagerProvider;
  private final Provider<ProfileLoaderHelper> mProfileLoaderHelperProvider;
  private final Provider<SaverStateHelper> mSaverStateHelperProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<Tutorial> mTutorialProvider;

  public ProfileListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<ProfileManager> mProfileManagerProvider,
      Provider<ProfileLoaderHelper> mProfileLoaderHelperProvider,
      Provider<SaverStateHelper> mSaverStateHelperProvider,
      Provider<Bus> mBusProvider,
      Provider<Tutorial> mTutorialProvider) {    
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at injection time.
    assert baseActivityInjector != null;
    this.baseActivityInjector = baseActivityInjector;    
    assert mProfileManagerProvider != null;
    this.mProfileManagerProvider = mProfileManagerProvider;    
    assert mProfileLoaderHelperProvider != null;
    this.mProfileLoaderHelperProvider = mProfileLoaderHelperProvider;    
    assert mSaverStateHelperProvider != null;
    this.mSaverStateHelperProvider = mSaverStateHelperProvider;    
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;    
    assert mTutorialProvider != null;
    this.mTutorialProvider = mTutorialProvider;
  }

  @Override
  public void injectMembers(ProfileListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class part is injected before this class's fields.
    baseActivityInjector.injectMembers(instance);
    // Each provider is asked once per injectMembers call. Shared or new instances depend on its
    // scope.
    instance.mProfileManager = mProfileManagerProvider.get();
    instance.mProfileLoaderHelper = mProfileLoaderHelperProvider.get();
    instance.mSaverStateHelper = mSaverStateHelperProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mTutorial = mTutorialProvider.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<ProfileListActivity> create(
      MembersInjector<BaseActivity> baseActivityInjector,
      Provider<ProfileManager> mProfileManagerProvider,
      Provider<ProfileLoaderHelper> mProfileLoaderHelperProvider,
      Provider<SaverStateHelper> mSaverStateHelperProvider,
      Provider<Bus> mBusProvider,
      Provider<Tutorial> mTutorialProvider) {  
    return new ProfileListActivity_MembersInjector(baseActivityInjector, mProfileManagerProvider, mProfileLoaderHelperProvider, mSaverStateHelperProvider, mBusProvider, mTutorialProvider);
  }
}
