package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mValuesProvider, the only injected field of the base condition.
 */
public final class AbstractCardCondition_MembersInjector implements MembersInjector<AbstractCardCondition> {
  private final Provider<ValueLookup> valuesProviderProvider;

  public AbstractCardCondition_MembersInjector(Provider<ValueLookup> valuesProviderProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, on get().
    assert valuesProviderProvider != null;
    this.valuesProviderProvider = valuesProviderProvider;
  }

  @Override
  public void injectMembers(AbstractCardCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, after a null instance has been rejected.
    instance.mValuesProvider = valuesProviderProvider.get();
  }

  public static MembersInjector<AbstractCardCondition> create(Provider<ValueLookup> valuesProviderProvider) {
    return new AbstractCardCondition_MembersInjector(valuesProviderProvider);
  }

  /**
   * This static form has no null check.
   */
  public static void injectMValuesProvider(AbstractCardCondition instance, Provider<ValueLookup> valuesProviderProvider) {
    instance.mValuesProvider = valuesProviderProvider.get();
  }
}
