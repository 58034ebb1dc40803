package com.avast.android.batterysaver.scanner.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.ignored.IgnoredApp;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;
import com.avast.android.batterysaver.scanner.db.model.CpuMeasurement;
import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.scanner.db.model.RadioMeasurement;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

/**
 * Dagger module that serves the scanner and ignored-app ORMLite DAOs from the shared database
 * helper, one instance of each per component.
 */
@Module
public class PowerConsumptionScannerDbModule {

    @Provides
    @Singleton
    public AppInfoDao provideAppInfoDao(BatterySaverDbHelper databaseHelper) {
        // Provider methods cannot throw a checked SQLException, so it is wrapped with its cause
        // kept. A failure surfaces when the DAO is first requested.
        try {
            return databaseHelper.getDao(AppInfo.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create AppInfoDao.", e);
        }
    }

    @Provides
    @Singleton
    public CpuMeasurementDao provideCpuMeasurementDao(BatterySaverDbHelper databaseHelper) {
        try {
            return databaseHelper.getDao(CpuMeasurement.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create CpuMeasurementDao.", e);
        }
    }

    @Provides
    @Singleton
    public RadioMeasurementDao provideRadioMeasurementDao(BatterySaverDbHelper databaseHelper) {
        try {
            return databaseHelper.getDao(RadioMeasurement.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create RadioMeasurementDao.", e);
        }
    }

    @Provides
    @Singleton
    public IgnoredAppDao provideIgnoredAppDao(BatterySaverDbHelper databaseHelper) {
        try {
            return databaseHelper.getDao(IgnoredApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create IgnoredAppDao.", e);
        }
    }

    @Provides
    @Singleton
    public ConsumptionMeasuringChangeDao provideConsumptionMeasuringChangeDao(BatterySaverDbHelper databaseHelper) {
        try {
            return databaseHelper.getDao(ConsumptionMeasuringChange.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create ConsumptionMeasuringChangeDao.", e);
        }
    }

    @Provides
    @Singleton
    public InstalledAvastAppDao provideInstalledAvastAppDao(BatterySaverDbHelper databaseHelper) {
        try {
            return databaseHelper.getDao(InstalledAvastApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create InstalledAvastAppDao.", e);
        }
    }
}
