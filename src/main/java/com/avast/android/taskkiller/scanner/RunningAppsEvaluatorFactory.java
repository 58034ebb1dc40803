package com.avast.android.taskkiller.scanner;

import android.content.Context;

import com.avast.android.batterysaver.core.AppLabelCache;
import com.avast.android.taskkiller.whitelist.WhiteListProvider;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new evaluator. The DAO provider is wrapped in a Lazy, so the DAO is created
 * on first use and then reused by that evaluator.
 */
public final class RunningAppsEvaluatorFactory implements Factory<RunningAppsEvaluator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLabelCache> appSettingsProvider;

  private final Provider<WhiteListProvider> whitelistProvider;

  private final Provider<IgnoredAppDao> ignoredAppsProvider;

  public RunningAppsEvaluatorFactory(
      Provider<Context> contextProvider,
      Provider<AppLabelCache> appSettingsProvider,
      Provider<WhiteListProvider> whitelistProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider) {
    // All providers are required; these checks run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert whitelistProvider != null;
    this.whitelistProvider = whitelistProvider;
    assert ignoredAppsProvider != null;
    this.ignoredAppsProvider = ignoredAppsProvider;
  }

  @Override
  public RunningAppsEvaluator get() {
    return new RunningAppsEvaluator(
        contextProvider.get(),
        appSettingsProvider.get(),
        whitelistProvider.get(),
        DoubleCheck.lazy(ignoredAppsProvider));
  }

  public static Factory<RunningAppsEvaluator> create(
      Provider<Context> contextProvider,
      Provider<AppLabelCache> appSettingsProvider,
      Provider<WhiteListProvider> whitelistProvider,
      Provider<IgnoredAppDao> ignoredAppsProvider) {
    return new RunningAppsEvaluatorFactory(
        contextProvider, appSettingsProvider, whitelistProvider, ignoredAppsProvider);
  }
}
