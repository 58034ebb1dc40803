package com.avast.android.batterysaver.promo;

import android.content.Context;

import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossPromoHelper_Factory implements Factory<CrossPromoHelper> {  
  private final Provider<Context> contextProvider;

  private final Provider<InstalledAvastAppDao> installedAvastAppDaoProvider;

  /**
   * These asserts run only when assertions are enabled.
   */
  public CrossPromoHelper_Factory(Provider<Context> contextProvider, Provider<InstalledAvastAppDao> installedAvastAppDaoProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert installedAvastAppDaoProvider != null;
    this.installedAvastAppDaoProvider = installedAvastAppDaoProvider;
  }

  /**
   * Builds a new CrossPromoHelper on every call; this factory keeps no instance.
   */
  @Override
  public CrossPromoHelper get() {  
    return new CrossPromoHelper(contextProvider.get(), installedAvastAppDaoProvider.get());
  }

  public static Factory<CrossPromoHelper> create(Provider<Context> contextProvider, Provider<InstalledAvastAppDao> installedAvastAppDaoProvider) {  
    return new CrossPromoHelper_Factory(contextProvider, installedAvastAppDaoProvider);
  }

}
