package com.avast.android.batterysaver.scanner.traffic;

import android.app.ActivityManager;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into the service's package-private fields. Nothing is cached
 * here, so every injection calls each provider again.
 */
public final class NetworkTrafficScannerMembersInjector implements MembersInjector<NetworkTrafficScannerService> {

    private final Provider<EventBus> busProvider;

    private final Provider<BatteryStatsSettings> secureSettingsProvider;

    private final Provider<BatterySaverDbHelper> databaseHelperProvider;

    private final Provider<AppInfoDao> appInfoDaoProvider;

    private final Provider<RadioMeasurementDao> radioMeasurementDaoProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    public NetworkTrafficScannerMembersInjector(Provider<EventBus> busProvider, Provider<BatteryStatsSettings> secureSettingsProvider, Provider<BatterySaverDbHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider, Provider<ActivityManager> activityManagerProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails on the first
        // injection.
        assert busProvider != null;
        this.busProvider = busProvider;
        assert secureSettingsProvider != null;
        this.secureSettingsProvider = secureSettingsProvider;
        assert databaseHelperProvider != null;
        this.databaseHelperProvider = databaseHelperProvider;
        assert appInfoDaoProvider != null;
        this.appInfoDaoProvider = appInfoDaoProvider;
        assert radioMeasurementDaoProvider != null;
        this.radioMeasurementDaoProvider = radioMeasurementDaoProvider;
        assert activityManagerProvider != null;
        this.activityManagerProvider = activityManagerProvider;
    }

    @Override
    public void injectMembers(NetworkTrafficScannerService instance) {
        injectFields(instance);
    }

    public static MembersInjector<NetworkTrafficScannerService> create(Provider<EventBus> busProvider, Provider<BatteryStatsSettings> secureSettingsProvider, Provider<BatterySaverDbHelper> databaseHelperProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<RadioMeasurementDao> radioMeasurementDaoProvider, Provider<ActivityManager> activityManagerProvider) {
        return new NetworkTrafficScannerMembersInjector(busProvider, secureSettingsProvider, databaseHelperProvider, appInfoDaoProvider, radioMeasurementDaoProvider, activityManagerProvider);
    }

    public void injectFields(NetworkTrafficScannerService instance) {
        // A null instance fails here with a clear message, not on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = busProvider.get();
        instance.mSecureSettings = secureSettingsProvider.get();
        instance.mDatabaseHelper = databaseHelperProvider.get();
        instance.mAppInfoDao = appInfoDaoProvider.get();
        instance.mRadioMeasurementDao = radioMeasurementDaoProvider.get();
        instance.mActivityManager = activityManagerProvider.get();
    }

}
