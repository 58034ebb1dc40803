package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.CardPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a SwipeCardsManager through its constructor, then runs the members injector on it. Each
 * get() gives a new instance, so a single shared instance depends on how this factory is wrapped.
 */
public final class SwipeCardsManager_Factory implements Factory<SwipeCardsManager> {
  private final MembersInjector<SwipeCardsManager> swipeCardsManagerMembersInjector;

  private final Provider<CardPreferences> keyValueStorageProvider;

  public SwipeCardsManager_Factory(MembersInjector<SwipeCardsManager> swipeCardsManagerMembersInjector, Provider<CardPreferences> keyValueStorageProvider) {  
    // Checked only when assertions are enabled.
    assert swipeCardsManagerMembersInjector != null;
    this.swipeCardsManagerMembersInjector = swipeCardsManagerMembersInjector;
    assert keyValueStorageProvider != null;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public SwipeCardsManager get() {  
    return MembersInjectors.injectMembers(swipeCardsManagerMembersInjector, new SwipeCardsManager(keyValueStorageProvider.get()));
  }

  public static Factory<SwipeCardsManager> create(MembersInjector<SwipeCardsManager> swipeCardsManagerMembersInjector, Provider<CardPreferences> keyValueStorageProvider) {  
    return new SwipeCardsManager_Factory(swipeCardsManagerMembersInjector, keyValueStorageProvider);
  }
}
