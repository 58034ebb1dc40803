package com.avast.android.burger.internal;

import com.avast.android.batterysaver.core.EventStore;
import com.avast.android.batterysaver.core.RecordFilter;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerMessageServiceMembersInjector implements MembersInjector<BurgerMessageService> {
  private final Provider<RecordFilter> topicFilterProvider;
  private final Provider<EventStore> persistedEventsManagerProvider;
  private final Provider<RecordStore> persistedRecordsManagerProvider;
  private final Provider<BurgerConfig> burgerConfigProvider;

  /**
   * The asserts check only when assertions are enabled. Otherwise a null provider fails later in
   * injectMembers.
   */
  public BurgerMessageServiceMembersInjector(Provider<RecordFilter> topicFilterProvider, Provider<EventStore> persistedEventsManagerProvider, Provider<RecordStore> persistedRecordsManagerProvider, Provider<BurgerConfig> burgerConfigProvider) {  
    assert topicFilterProvider != null;
    this.topicFilterProvider = topicFilterProvider;
    assert persistedEventsManagerProvider != null;
    this.persistedEventsManagerProvider = persistedEventsManagerProvider;
    assert persistedRecordsManagerProvider != null;
    this.persistedRecordsManagerProvider = persistedRecordsManagerProvider;
    assert burgerConfigProvider != null;
    this.burgerConfigProvider = burgerConfigProvider;
  }

  public static MembersInjector<BurgerMessageService> create(Provider<RecordFilter> topicFilterProvider, Provider<EventStore> persistedEventsManagerProvider, Provider<RecordStore> persistedRecordsManagerProvider, Provider<BurgerConfig> burgerConfigProvider) {
    return new BurgerMessageServiceMembersInjector(topicFilterProvider, persistedEventsManagerProvider, persistedRecordsManagerProvider, burgerConfigProvider);
  }

  @Override
  public void injectMembers(BurgerMessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once for each injection.
    instance.mTopicFilter = topicFilterProvider.get();
    instance.mPersistedEventsManager = persistedEventsManagerProvider.get();
    instance.mPersistedRecordsManager = persistedRecordsManagerProvider.get();
    instance.mBurgerConfig = burgerConfigProvider.get();
  }
}
