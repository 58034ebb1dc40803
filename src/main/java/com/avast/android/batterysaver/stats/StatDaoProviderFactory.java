package com.avast.android.batterysaver.stats;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.stats.dao.StatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatDaoProviderFactory implements Factory<StatDao> {
  private final StatDbModule module;
  private final Provider<BatterySaverDbHelper> dbProvider;

  public StatDaoProviderFactory(
      StatDbModule module,
      Provider<BatterySaverDbHelper> dbProvider) {  
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public StatDao get() {  
    // provideStatDao is not @Nullable, so a null DAO is rejected here with this message.
    return Preconditions.checkNotNull(
        module.provideStatDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatDao> create(
      StatDbModule module,
      Provider<BatterySaverDbHelper> dbProvider) {  
    return new StatDaoProviderFactory(module, dbProvider);
  }
}
