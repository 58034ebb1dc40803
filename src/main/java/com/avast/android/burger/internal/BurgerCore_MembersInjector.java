/*
 * Dagger members injector that fills six BurgerCore fields from six providers. No supertype
 * injector runs, so only these fields are set. Each injectMembers call asks every provider again,
 * so whether the same objects come back depends on each provider's scope. A null instance is
 * rejected before any field is touched.
 */
package com.avast.android.burger.internal;

import android.content.Context;

import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.internal.filter.TopicFilter;
import com.avast.android.burger.internal.scheduling.Scheduler;
import com.avast.android.burger.settings.Settings;
import com.avast.android.config.ConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerCore_MembersInjector implements MembersInjector<BurgerCore> {
  private final Provider<Context> contextProvider;
  /**
   * Supplies mConfigProvider. It is a BurgerConfigProvider, which is separate from the
   * ConfigProvider below.
   */
  private final Provider<BurgerConfigProvider> burgerConfigProvider;
  private final Provider<TopicFilter> topicFilterProvider;
  /**
   * Supplies mDynamicConfig, not mConfigProvider, despite the name.
   */
  private final Provider<ConfigProvider> configProvider;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<Settings> settingsProvider;

  public BurgerCore_MembersInjector(Provider<Context> contextProvider, Provider<BurgerConfigProvider> burgerConfigProvider, Provider<TopicFilter> topicFilterProvider, Provider<ConfigProvider> configProvider, Provider<Scheduler> schedulerProvider, Provider<Settings> settingsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert burgerConfigProvider != null;
    this.burgerConfigProvider = burgerConfigProvider;
    assert topicFilterProvider != null;
    this.topicFilterProvider = topicFilterProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BurgerCore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so if a provider throws, the fields after it stay unset.
    instance.mContext = contextProvider.get();
    instance.mConfigProvider = burgerConfigProvider.get();
    instance.mTopicFilter = topicFilterProvider.get();
    instance.mDynamicConfig = configProvider.get();
    instance.mScheduler = schedulerProvider.get();
    instance.mSettings = settingsProvider.get();
  }

  /**
   * The parameter names change meaning here: configProvider is the BurgerConfigProvider and
   * dynamicConfigProvider is the ConfigProvider. Every argument has a distinct type, so a swapped
   * order fails to compile.
   */
  public static MembersInjector<BurgerCore> create(Provider<Context> contextProvider, Provider<BurgerConfigProvider> configProvider, Provider<TopicFilter> topicFilterProvider, Provider<ConfigProvider> dynamicConfigProvider, Provider<Scheduler> schedulerProvider, Provider<Settings> settingsProvider) {
    return new BurgerCore_MembersInjector(contextProvider, configProvider, topicFilterProvider, dynamicConfigProvider, schedulerProvider, settingsProvider);
  }
}
