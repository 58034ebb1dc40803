package com.avast.android.batterysaver.app.dev;

import android.app.Activity;

import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.core.EventBus;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

/**
 * Fills DevHomeActivity's injected fields from the providers given at construction. The Activity
 * supertype injector runs before any of this class's own fields are set.
 */
public final class DevHomeActivity_MembersInjector implements MembersInjector<DevHomeActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<EventBus> mBusProvider;
  private final Provider<ActiveProfileManager> mProfileManagerProvider;
  private final Provider<File> mLogFileProvider;
  private final Provider<DevSettings> mSettingsProvider;
  private final Provider<LocationProvider2> mLocationUtilProvider;
  private final Provider<ProfileStorage> mProfileStorageProvider;
  private final Provider<DrainingAppsManager> mDrainingAppsManagerProvider;

  /**
   * Every provider is required. The asserts check this only when Java assertions are enabled;
   * otherwise a null provider surfaces later, at get().
   */
  public DevHomeActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<EventBus> mBusProvider, Provider<ActiveProfileManager> mProfileManagerProvider, Provider<File> mLogFileProvider, Provider<DevSettings> mSettingsProvider, Provider<LocationProvider2> mLocationUtilProvider, Provider<ProfileStorage> mProfileStorageProvider, Provider<DrainingAppsManager> mDrainingAppsManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mProfileManagerProvider != null;
    this.mProfileManagerProvider = mProfileManagerProvider;
    assert mLogFileProvider != null;
    this.mLogFileProvider = mLogFileProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mLocationUtilProvider != null;
    this.mLocationUtilProvider = mLocationUtilProvider;
    assert mProfileStorageProvider != null;
    this.mProfileStorageProvider = mProfileStorageProvider;
    assert mDrainingAppsManagerProvider != null;
    this.mDrainingAppsManagerProvider = mDrainingAppsManagerProvider;
  }

  @Override
  public void injectMembers(DevHomeActivity instance) {
    // A null instance fails here with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, matching constructor order: base class before subclass.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two activities share an object depends on the
    // provider's scope, not on this class.
    instance.mBus = mBusProvider.get();
    instance.mProfileManager = mProfileManagerProvider.get();
    instance.mLogFile = mLogFileProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mLocationUtil = mLocationUtilProvider.get();
    instance.mProfileStorage = mProfileStorageProvider.get();
    instance.mDrainingAppsManager = mDrainingAppsManagerProvider.get();
  }

  /**
   * Static factory. It passes the providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<DevHomeActivity> create(MembersInjector<Activity> supertypeInjector, Provider<EventBus> mBusProvider, Provider<ActiveProfileManager> mProfileManagerProvider, Provider<File> mLogFileProvider, Provider<DevSettings> mSettingsProvider, Provider<LocationProvider2> mLocationUtilProvider, Provider<ProfileStorage> mProfileStorageProvider, Provider<DrainingAppsManager> mDrainingAppsManagerProvider) {  
      return new DevHomeActivity_MembersInjector(supertypeInjector, mBusProvider, mProfileManagerProvider, mLogFileProvider, mSettingsProvider, mLocationUtilProvider, mProfileStorageProvider, mDrainingAppsManagerProvider);
  }
}
