package com.avast.android.taskkiller;

import com.avast.android.taskkiller.killer.Killer;
import com.avast.android.taskkiller.killer.KillerRegistry;
import com.avast.android.taskkiller.scanner.Scanner;
import com.avast.android.taskkiller.stopper.ForceStopManager;
import com.avast.android.taskkiller.whitelist.WhiteList;
import com.avast.android.taskkiller.whitelist.WhiteListProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills TaskKiller's Lazy fields. Each injection wraps every provider in a fresh caching Lazy.
 */
public final class TaskKillerMembersInjector implements MembersInjector<TaskKiller>  {

  private final Provider<Scanner> scannerProvider;

  private final Provider<KillerRegistry> killerProvider;

  private final Provider<Killer> fastKillerProvider;

  private final Provider<ForceStopManager> stopperProvider;

  private final Provider<WhiteList> whiteListProvider;

  private final Provider<WhiteListProvider> packageCategoriesProvider;

  public TaskKillerMembersInjector(
      Provider<Scanner> scannerProvider,
      Provider<KillerRegistry> killerProvider,
      Provider<Killer> fastKillerProvider,
      Provider<ForceStopManager> stopperProvider,
      Provider<WhiteList> whiteListProvider,
      Provider<WhiteListProvider> packageCategoriesProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails later, at
    // get().
    assert scannerProvider != null;
    this.scannerProvider = scannerProvider;
    assert killerProvider != null;
    this.killerProvider = killerProvider;
    assert fastKillerProvider != null;
    this.fastKillerProvider = fastKillerProvider;
    assert stopperProvider != null;
    this.stopperProvider = stopperProvider;
    assert whiteListProvider != null;
    this.whiteListProvider = whiteListProvider;
    assert packageCategoriesProvider != null;
    this.packageCategoriesProvider = packageCategoriesProvider;
  }

  public static MembersInjector<TaskKiller> create(
      Provider<Scanner> scannerProvider,
      Provider<KillerRegistry> killerProvider,
      Provider<Killer> fastKillerProvider,
      Provider<ForceStopManager> stopperProvider,
      Provider<WhiteList> whiteListProvider,
      Provider<WhiteListProvider> packageCategoriesProvider) {
    return new TaskKillerMembersInjector(
        scannerProvider,
        killerProvider,
        fastKillerProvider,
        stopperProvider,
        whiteListProvider,
        packageCategoriesProvider);
  }

  @Override
  public void injectMembers(TaskKiller instance) {
    injectFields(instance);
  }

  public void injectFields(TaskKiller instance) {
    // A null instance fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Lazy creates its value on the first get() and caches it. Scoped providers still hand
    // out the shared instance.
    instance.mScannerLazy = DoubleCheck.lazy(scannerProvider);
    instance.mKillerLazy = DoubleCheck.lazy(killerProvider);
    instance.mFastKillerLazy = DoubleCheck.lazy(fastKillerProvider);
    instance.mStopperLazy = DoubleCheck.lazy(stopperProvider);
    instance.mWhiteListLazy = DoubleCheck.lazy(whiteListProvider);
    instance.mPackageCategories = DoubleCheck.lazy(packageCategoriesProvider);
  }
}
