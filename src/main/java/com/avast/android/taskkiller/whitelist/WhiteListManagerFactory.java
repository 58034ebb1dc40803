package com.avast.android.taskkiller.whitelist;

import android.content.Context;

import com.avast.android.batterysaver.core.AppLabelCache;
import com.avast.android.taskkiller.db.TaskKillerDbHelper;
import com.avast.android.taskkiller.settings.WhiteListState;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WhiteListManager on every get(); any single-instance scope must be applied by
 * whoever holds this factory.
 */
public final class WhiteListManagerFactory implements Factory<WhiteListManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WhiteListState> settingsProvider;

  private final Provider<IgnoredAppDao> ignoredAppsProvider;

  private final Provider<TaskKillerDbHelper> databaseProvider;

  private final Provider<WhiteListProvider> whiteListProviderProvider;

  private final Provider<AppLabelCache> helperProvider;

  public WhiteListManagerFactory(Provider<Context> contextProvider,
      Provider<WhiteListState> settingsProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider,
      Provider<TaskKillerDbHelper> databaseProvider,
      Provider<WhiteListProvider> whiteListProviderProvider,
      Provider<AppLabelCache> helperProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert ignoredAppsProvider != null;
    this.ignoredAppsProvider = ignoredAppsProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert whiteListProviderProvider != null;
    this.whiteListProviderProvider = whiteListProviderProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public WhiteListManager get() {
    // The context is resolved now. The other dependencies are wrapped with DoubleCheck.lazy, so
    // each is fetched on first use and then reused by that manager.
    return new WhiteListManager(
        contextProvider.get(),
        DoubleCheck.lazy(settingsProvider),
        DoubleCheck.lazy(ignoredAppsProvider),
        DoubleCheck.lazy(databaseProvider),
        DoubleCheck.lazy(whiteListProviderProvider),
        DoubleCheck.lazy(helperProvider));
  }

  public static Factory<WhiteListManager> create(
      Provider<Context> contextProvider,
      Provider<WhiteListState> settingsProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider,
      Provider<TaskKillerDbHelper> databaseProvider,
      Provider<WhiteListProvider> whiteListProviderProvider,
      Provider<AppLabelCache> helperProvider) {
    return new WhiteListManagerFactory(contextProvider, settingsProvider, ignoredAppsProvider, databaseProvider, whiteListProviderProvider, helperProvider);
  }
}
