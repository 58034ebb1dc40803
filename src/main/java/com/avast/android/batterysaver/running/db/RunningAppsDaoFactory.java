package com.avast.android.batterysaver.running.db;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.running.db.dao.RunningAppsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RunningAppsDao. It builds through the module on every get(), so any single-instance
 * scoping has to come from whoever wraps this factory.
 */
public final class RunningAppsDaoFactory implements Factory<RunningAppsDao> {
  private final RunningAppsDbModule module;

  private final Provider<BatterySaverDbHelper> dbProvider;

  
  @Override
  public RunningAppsDao get() {
  	return createDao();
  }


  public RunningAppsDaoFactory(RunningAppsDbModule module, Provider<BatterySaverDbHelper> dbProvider)
    { 
      // The asserts run only when JVM assertions are on. Otherwise a null argument first fails
      // inside createDao().
      assert module != null;
      this.module = module;
      assert dbProvider != null;
      this.dbProvider = dbProvider;
    }


  /**
   * Calls the module on each use. A null result throws NullPointerException with the message
   * below, not a null DAO.
   */
  public RunningAppsDao createDao() {
      return Preconditions.checkNotNull(
          module.provideRunningAppsDao(dbProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RunningAppsDao> create(RunningAppsDbModule module, Provider<BatterySaverDbHelper> dbProvider) {   
      return new RunningAppsDaoFactory(module, dbProvider);
    }
  }
