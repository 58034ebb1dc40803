package com.avast.android.batterysaver.stats;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class StatDbModule {

    @Provides
    @Singleton
    public StatDao provideStatDao(BatterySaverDbHelper db) {
        try {
            return db.getDao(Stat.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create StatDao.", e);
        }
    }
}
