package com.avast.android.batterysaver.app.profiles;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills the injected fields of ProfileFragment from one provider per dependency. The constructor
 * parameter order must match create().
 */
public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Tracker> tracker;
  private final Provider<ProfileRepository> mProfileLoaderHelperProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<ProfileStorage> mProfileStorageProvider;
  private final Provider<ScreenBrightnessSettings> mScreenBrightnessProvider;
  private final Provider<AutoBrightnessController> mScreenBrightnessModeProvider;
  private final Provider<PremiumService> mPremiumServiceProvider;
  private final Provider<MobileDataController> mMobileDataProvider;
  private final Provider<Settings2> mSettingsProvider;
  private final Provider<DevSettings> mDevSettingsProvider;

  public ProfileFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<ProfileRepository> mProfileLoaderHelperProvider,
      Provider<EventBus> mBusProvider,
      Provider<ProfileStorage> mProfileStorageProvider,
      Provider<ScreenBrightnessSettings> mScreenBrightnessProvider,
      Provider<AutoBrightnessController> mScreenBrightnessModeProvider,
      Provider<PremiumService> mPremiumServiceProvider,
      Provider<MobileDataController> mMobileDataProvider,
      Provider<Settings2> mSettingsProvider,
      Provider<DevSettings> mDevSettingsProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider passes here
    // and fails later, at injection time.
    assert tracker != null;
    this.tracker = tracker;
    assert mProfileLoaderHelperProvider != null;
    this.mProfileLoaderHelperProvider = mProfileLoaderHelperProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mProfileStorageProvider != null;
    this.mProfileStorageProvider = mProfileStorageProvider;  
    assert mScreenBrightnessProvider != null;
    this.mScreenBrightnessProvider = mScreenBrightnessProvider;  
    assert mScreenBrightnessModeProvider != null;
    this.mScreenBrightnessModeProvider = mScreenBrightnessModeProvider;  
    assert mPremiumServiceProvider != null;
    this.mPremiumServiceProvider = mPremiumServiceProvider;  
    assert mMobileDataProvider != null;
    this.mMobileDataProvider = mMobileDataProvider;  
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;  
    assert mDevSettingsProvider != null;
    this.mDevSettingsProvider = mDevSettingsProvider;
  }

  /**
   * Static factory that does the same as the constructor. Arguments are passed through in the same
   * order.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<Tracker> tracker,
      Provider<ProfileRepository> mProfileLoaderHelperProvider,
      Provider<EventBus> mBusProvider,
      Provider<ProfileStorage> mProfileStorageProvider,
      Provider<ScreenBrightnessSettings> mScreenBrightnessProvider,
      Provider<AutoBrightnessController> mScreenBrightnessModeProvider,
      Provider<PremiumService> mPremiumServiceProvider,
      Provider<MobileDataController> mMobileDataProvider,
      Provider<Settings2> mSettingsProvider,
      Provider<DevSettings> mDevSettingsProvider) {
    return new ProfileFragmentMembersInjector(
        tracker,
        mProfileLoaderHelperProvider,
        mBusProvider,
        mProfileStorageProvider,
        mScreenBrightnessProvider,
        mScreenBrightnessModeProvider,
        mPremiumServiceProvider,
        mMobileDataProvider,
        mSettingsProvider,
        mDevSettingsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected up front, so the error names the cause instead of failing on the
    // first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first. Most fields take a fresh get() on each injection.
    // PremiumService is wrapped in DoubleCheck.lazy, so it is created on first use and then reused
    // by that wrapper. The tracker provider feeds both the base class and mTracker, so it is read
    // twice.
    BaseFragmentMembersInjector.injectTracker(instance, this.tracker);    instance.mProfileLoaderHelper = mProfileLoaderHelperProvider.get();    instance.mBus = mBusProvider.get();    instance.mProfileStorage = mProfileStorageProvider.get();    instance.mScreenBrightness = mScreenBrightnessProvider.get();    instance.mScreenBrightnessMode = mScreenBrightnessModeProvider.get();    instance.mPremiumServiceLazy = DoubleCheck.lazy(mPremiumServiceProvider);    instance.mMobileData = mMobileDataProvider.get();    instance.mTracker = tracker.get();    instance.mSettings = mSettingsProvider.get();    instance.mDevSettings = mDevSettingsProvider.get();  }
}
