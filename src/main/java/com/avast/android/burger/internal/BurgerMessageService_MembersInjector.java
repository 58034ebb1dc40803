/*
 * Dagger members injector for BurgerMessageService. It first lets the IntentService supertype
 * injector run, then sets the topic filter, the persisted records manager, and the analytics
 * Identity and Product protos. Each value is pulled from its provider on every call, so whether
 * objects are shared depends on the providers' scopes. A null instance is rejected before any step
 * runs.
 */
package com.avast.android.burger.internal;

import android.app.IntentService;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.avast.android.burger.internal.filter.TopicFilter;
import com.avast.android.burger.internal.storage.PersistedRecordsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerMessageService_MembersInjector implements MembersInjector<BurgerMessageService> {
  /**
   * Runs injection for the IntentService supertype before this service's own fields are set.
   */
  private final MembersInjector<IntentService> intentServiceInjector;
  private final Provider<TopicFilter> topicFilterProvider;
  private final Provider<PersistedRecordsManager> persistedRecordsManagerProvider;
  private final Provider<AnalyticsProto.Identity> identityProvider;
  private final Provider<AnalyticsProto.Product> productProvider;

  public BurgerMessageService_MembersInjector(MembersInjector<IntentService> intentServiceInjector, Provider<TopicFilter> topicFilterProvider, Provider<PersistedRecordsManager> persistedRecordsManagerProvider, Provider<AnalyticsProto.Identity> identityProvider, Provider<AnalyticsProto.Product> productProvider) {
    assert intentServiceInjector != null;
    this.intentServiceInjector = intentServiceInjector;
    assert topicFilterProvider != null;
    this.topicFilterProvider = topicFilterProvider;
    assert persistedRecordsManagerProvider != null;
    this.persistedRecordsManagerProvider = persistedRecordsManagerProvider;
    assert identityProvider != null;
    this.identityProvider = identityProvider;
    assert productProvider != null;
    this.productProvider = productProvider;
  }

  @Override
  public void injectMembers(BurgerMessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the supertype injection throws, none of this service's four fields are assigned. A
    // provider that throws later leaves the fields after it unset.
    intentServiceInjector.injectMembers(instance);
    instance.mTopicFilter = topicFilterProvider.get();
    instance.mPersistedRecordsManager = persistedRecordsManagerProvider.get();
    instance.mIdentity = identityProvider.get();
    instance.mProduct = productProvider.get();
  }

  /**
   * Every argument has a distinct type, so passing them in the wrong order fails to compile
   * instead of silently wiring the wrong provider.
   */
  public static MembersInjector<BurgerMessageService> create(MembersInjector<IntentService> intentServiceInjector, Provider<TopicFilter> topicFilterProvider, Provider<PersistedRecordsManager> persistedRecordsManagerProvider, Provider<AnalyticsProto.Identity> identityProvider, Provider<AnalyticsProto.Product> productProvider) {
    return new BurgerMessageService_MembersInjector(intentServiceInjector, topicFilterProvider, persistedRecordsManagerProvider, identityProvider, productProvider);
  }
}
