package com.avast.android.batterysaver.app.profile;

import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.tutorial.Tutorial;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProfileFragment from the providers held here. Each call to
 * injectMembers asks every provider once.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<BaseFragment> baseFragmentInjector;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ProfileStorage> mProfileStorageProvider;
  private final Provider<ScreenBrightness> mScreenBrightnessProvider;
  private final Provider<ScreenBrightnessMode> mScreenBrightnessModeProvider;
  private final Provider<MobileData> mMobileDataProvider;
  private final Provider<Tutorial> mTutorialProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<Bus> busProvider,
      Provider<ProfileStorage> mProfileStorageProvider,
      Provider<ScreenBrightness> mScreenBrightnessProvider,
      Provider<ScreenBrightnessMode> mScreenBrightnessModeProvider,
      Provider<MobileData> mMobileDataProvider,
      Provider<Tutorial> mTutorialProvider) {    
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert baseFragmentInjector != null;
    this.baseFragmentInjector = baseFragmentInjector;    
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;    
    assert busProvider != null;
    this.busProvider = busProvider;    
    assert mProfileStorageProvider != null;
    this.mProfileStorageProvider = mProfileStorageProvider;    
    assert mScreenBrightnessProvider != null;
    this.mScreenBrightnessProvider = mScreenBrightnessProvider;    
    assert mScreenBrightnessModeProvider != null;
    this.mScreenBrightnessModeProvider = mScreenBrightnessModeProvider;    
    assert mMobileDataProvider != null;
    this.mMobileDataProvider = mMobileDataProvider;    
    assert mTutorialProvider != null;
    this.mTutorialProvider = mTutorialProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are injected before ProfileFragment's own fields, so the base part is
    // complete first.
    baseFragmentInjector.injectMembers(instance);
    // Whether each get() returns a shared or a new instance depends on the provider's scope, not
    // on this class.
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    instance.mBus = busProvider.get();
    instance.mProfileStorage = mProfileStorageProvider.get();
    instance.mScreenBrightness = mScreenBrightnessProvider.get();
    instance.mScreenBrightnessMode = mScreenBrightnessModeProvider.get();
    instance.mMobileData = mMobileDataProvider.get();
    instance.mTutorial = mTutorialProvider.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseFragment> baseFragmentInjector,
      Provider<ProfileLoaderHelper> profileLoaderHelperProvider,
      Provider<Bus> busProvider,
      Provider<ProfileStorage> mProfileStorageProvider,
      Provider<ScreenBrightness> mScreenBrightnessProvider,
      Provider<ScreenBrightnessMode> mScreenBrightnessModeProvider,
      Provider<MobileData> mMobileDataProvider,
      Provider<Tutorial> mTutorialProvider) {  
    return new ProfileFragment_MembersInjector(baseFragmentInjector, profileLoaderHelperProvider, busProvider, mProfileStorageProvider, mScreenBrightnessProvider, mScreenBrightnessModeProvider, mMobileDataProvider, mTutorialProvider);
  }
}
