package com.avast.android.batterysaver.promo;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.PackageUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CrossPromoManager to the dependency graph.
 */
public final class CrossPromoManager_Factory implements Factory<CrossPromoManager> {  
  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<CrossPromoHelper> promoHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PackageUtil> packageUtilProvider;

  /**
   * These asserts run only when assertions are enabled, so a null provider otherwise fails only at
   * get().
   */
  public CrossPromoManager_Factory(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<CrossPromoHelper> promoHelperProvider, Provider<Tracker> trackerProvider, Provider<PackageUtil> packageUtilProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert promoHelperProvider != null;
    this.promoHelperProvider = promoHelperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
  }

  /**
   * Constructs a new manager on each call, taking one value from each provider in constructor
   * order: context, settings, helper, tracker, packageUtil. Keeping a single instance has to be
   * handled by whatever wraps this factory.
   */
  @Override
  public CrossPromoManager get() {  
    return new CrossPromoManager(contextProvider.get(), settingsProvider.get(), promoHelperProvider.get(), trackerProvider.get(), packageUtilProvider.get());
  }

  public static Factory<CrossPromoManager> create(Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<CrossPromoHelper> promoHelperProvider, Provider<Tracker> trackerProvider, Provider<PackageUtil> packageUtilProvider) {  
    return new CrossPromoManager_Factory(contextProvider, settingsProvider, promoHelperProvider, trackerProvider, packageUtilProvider);
  }

}
