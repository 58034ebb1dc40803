package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.internal.CardPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base field mValuesProvider and the storage field mKeyValueStorage, which read and write
 * depend on.
 */
public final class ConsumedCondition_MembersInjector implements MembersInjector<ConsumedCondition> {
  private final Provider<ValueLookup> valuesProviderProvider;
  private final Provider<CardPreferences> keyValueStorageProvider;

  public ConsumedCondition_MembersInjector(
      Provider<ValueLookup> valuesProviderProvider,
      Provider<CardPreferences> keyValueStorageProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, on get().
    assert valuesProviderProvider != null;
    this.valuesProviderProvider = valuesProviderProvider;
    assert keyValueStorageProvider != null;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public void injectMembers(ConsumedCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are reassigned on every call, so injecting twice replaces them with fresh
    // provider results.
    instance.mValuesProvider = valuesProviderProvider.get();
    instance.mKeyValueStorage = keyValueStorageProvider.get();
  }

  public static MembersInjector<ConsumedCondition> create(
      Provider<ValueLookup> valuesProviderProvider,
      Provider<CardPreferences> keyValueStorageProvider) {
    return new ConsumedCondition_MembersInjector(valuesProviderProvider, keyValueStorageProvider);
  }
}
