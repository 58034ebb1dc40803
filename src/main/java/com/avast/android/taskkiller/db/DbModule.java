package com.avast.android.taskkiller.db;

import com.avast.android.taskkiller.whitelist.db.IgnoredApp;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class DbModule {

    /**
     * Created once per component. An SQLException becomes unchecked and surfaces at the first
     * get(). The cast requires the IgnoredApp DAO to be an IgnoredAppDao.
     */
    @Provides
    @Singleton
    public IgnoredAppDao provideIgnoredAppDao(TaskKillerDbHelper helper) {
        try {
            return (IgnoredAppDao) helper.getDao(IgnoredApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create IgnoredAppDao.", e);
        }
    }
}
