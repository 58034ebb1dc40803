package com.avast.android.batterysaver.running.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.running.db.dao.RunningAppsDao;
import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class RunningAppsDbModule {

    @Provides
    @Singleton
    public RunningAppsDao provideRunningAppsDao(BatterySaverDbHelper dbHelper) {
        try {
            return dbHelper.getDao(RunningAppsMeasurement.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create IgnoredAppDao.", e);
        }
    }
}
