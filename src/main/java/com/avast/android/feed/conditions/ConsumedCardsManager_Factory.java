package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.CardPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the manager from CardPreferences and then runs member injection on it.
 */
public final class ConsumedCardsManager_Factory implements Factory<ConsumedCardsManager> {
  private final MembersInjector<ConsumedCardsManager> membersInjector;
  private final Provider<CardPreferences> keyValueStorageProvider;

  public ConsumedCardsManager_Factory(
      MembersInjector<ConsumedCardsManager> membersInjector,
      Provider<CardPreferences> keyValueStorageProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert keyValueStorageProvider != null;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public ConsumedCardsManager get() {
    // Constructor injection happens first, then field injection. Every call to get() builds a new
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new ConsumedCardsManager(keyValueStorageProvider.get()));
  }

  public static Factory<ConsumedCardsManager> create(
      MembersInjector<ConsumedCardsManager> membersInjector,
      Provider<CardPreferences> keyValueStorageProvider) {
    return new ConsumedCardsManager_Factory(membersInjector, keyValueStorageProvider);
  }
}
