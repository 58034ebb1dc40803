package com.avast.android.batterysaver.scanner.traffic;

import android.app.ActivityManager;
import android.app.IntentService;

import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.foreground.ForegroundApps;
import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of an existing NetworkTrafficScannerService. Every injectMembers call
 * asks each provider again, so whether instances are shared depends on the providers passed in.
 */
public final class NetworkTrafficScannerService_MembersInjector implements MembersInjector<NetworkTrafficScannerService> {
  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<BatterySaverDatabaseHelper> databaseHelperProvider;
  private final Provider<AppInfoDao> appInfoDaoProvider;
  private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<ForegroundApps> foregroundAppsProvider;

  public NetworkTrafficScannerService_MembersInjector(MembersInjector<IntentService> superMembersInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider, Provider<ActivityManager> activityManagerProvider, Provider<ForegroundApps> foregroundAppsProvider) {  
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored here and
    // fails later, inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
    assert radioMeasurementDaoProvider != null;
    this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert foregroundAppsProvider != null;
    this.foregroundAppsProvider = foregroundAppsProvider;
  }

  @Override
  public void injectMembers(NetworkTrafficScannerService instance) {
    // Rejects a null target up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited IntentService members are injected first. The fields below are then set in a fixed
    // order, which is also the order the providers are called.
    superMembersInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mDatabaseHelper = databaseHelperProvider.get();
    instance.mAppInfoDao = appInfoDaoProvider.get();
    instance.mRadioMeasurementDao = radioMeasurementDaoProvider.get();
    instance.mActivityManager = activityManagerProvider.get();
    instance.mForegroundApps = foregroundAppsProvider.get();
  }

  /**
   * Same as the constructor. All eight providers must be non-null for injection to succeed.
   */
  public static MembersInjector<NetworkTrafficScannerService> create(MembersInjector<IntentService> superMembersInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<BatterySaverDatabaseHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider, Provider<ActivityManager> activityManagerProvider, Provider<ForegroundApps> foregroundAppsProvider) {  
      return new NetworkTrafficScannerService_MembersInjector(superMembersInjector, busProvider, settingsProvider, databaseHelperProvider, appInfoDaoProvider, radioMeasurementDaoProvider, activityManagerProvider, foregroundAppsProvider);
  }
}
