package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.internal.CardPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited mValuesProvider and mKeyValueStorage; read and write dereference the storage,
 * so it must be set before either runs.
 */
public final class PersistentCardCondition_MembersInjector implements MembersInjector<PersistentCardCondition> {
  private final Provider<ValueLookup> valuesProvider;

  private final Provider<CardPreferences> mKeyValueStorageProvider;

  public PersistentCardCondition_MembersInjector(Provider<ValueLookup> valuesProvider, Provider<CardPreferences> mKeyValueStorageProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
    assert mKeyValueStorageProvider != null;
    this.mKeyValueStorageProvider = mKeyValueStorageProvider;
  }

  public static MembersInjector<PersistentCardCondition> create(Provider<ValueLookup> valuesProvider, Provider<CardPreferences> mKeyValueStorageProvider) {  
    return new PersistentCardCondition_MembersInjector(valuesProvider, mKeyValueStorageProvider);
  }

  @Override
  public void injectMembers(PersistentCardCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mValuesProvider = valuesProvider.get();
    instance.mKeyValueStorage = mKeyValueStorageProvider.get();
  }

  /**
   * Replaces only the storage and leaves mValuesProvider as it was.
   */
  public static void injectMKeyValueStorage(PersistentCardCondition instance, Provider<CardPreferences> mKeyValueStorageProvider) {
    instance.mKeyValueStorage = mKeyValueStorageProvider.get();
  }
}
