package com.avast.android.burger.internal;

import android.content.Context;

import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.RecordFilter;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerCoreMembersInjector implements MembersInjector<BurgerCore> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigHolder> configProviderProvider;
  private final Provider<RecordFilter> topicFilterProvider;
  private final Provider<BundleSource> dynamicConfigProvider;
  private final Provider<BurgerScheduler> schedulerProvider;
  private final Provider<BurgerStorage> settingsProvider;

  /**
   * The asserts check only when assertions are enabled. Otherwise a null provider fails later in
   * injectMembers.
   */
  public BurgerCoreMembersInjector(Provider<Context> contextProvider, Provider<ConfigHolder> configProviderProvider, Provider<RecordFilter> topicFilterProvider, Provider<BundleSource> dynamicConfigProvider, Provider<BurgerScheduler> schedulerProvider, Provider<BurgerStorage> settingsProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProviderProvider != null;
    this.configProviderProvider = configProviderProvider;
    assert topicFilterProvider != null;
    this.topicFilterProvider = topicFilterProvider;
    assert dynamicConfigProvider != null;
    this.dynamicConfigProvider = dynamicConfigProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BurgerCore> create(Provider<Context> contextProvider, Provider<ConfigHolder> configProviderProvider, Provider<RecordFilter> topicFilterProvider, Provider<BundleSource> dynamicConfigProvider, Provider<BurgerScheduler> schedulerProvider, Provider<BurgerStorage> settingsProvider) {
    return new BurgerCoreMembersInjector(contextProvider, configProviderProvider, topicFilterProvider, dynamicConfigProvider, schedulerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BurgerCore instance) {
    // A null target fails with an explicit message instead of a bare field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = contextProvider.get();
    instance.mConfigProvider = configProviderProvider.get();
    instance.mTopicFilter = topicFilterProvider.get();
    // BurgerCore's constructor uses mDynamicConfig right after injection, so this field must be
    // set here.
    instance.mDynamicConfig = dynamicConfigProvider.get();
    instance.mScheduler = schedulerProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
