package com.avast.android.taskkiller.db;

import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() calls the module again. The component keeps a single DAO by wrapping this
 * factory in DoubleCheck.
 */
public final class DbModuleIgnoredAppDaoFactory implements Factory<IgnoredAppDao> {
  private final DbModule module;

  private final Provider<TaskKillerDbHelper> dbProvider;

  public DbModuleIgnoredAppDaoFactory(DbModule module, Provider<TaskKillerDbHelper> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public IgnoredAppDao get() {
    return provideDao();
  }

  public IgnoredAppDao provideDao() {
    // A null DAO from the module throws NullPointerException here instead of being handed out.
    return Preconditions.checkNotNull(
        module.provideIgnoredAppDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IgnoredAppDao> create(DbModule module, Provider<TaskKillerDbHelper> dbProvider) {
    return new DbModuleIgnoredAppDaoFactory(module, dbProvider);
  }
}
