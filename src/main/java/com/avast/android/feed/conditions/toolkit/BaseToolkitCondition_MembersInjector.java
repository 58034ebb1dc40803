package com.avast.android.feed.conditions.toolkit;

import com.avast.android.feed.CardData;
import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.conditions.AbstractCardCondition_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolkitCondition_MembersInjector implements MembersInjector<BaseToolkitCondition> {
  private final Provider<ValueLookup> valuesProviderSource;
  private final Provider<CardData> toolkitValuesProviderSource;

  public BaseToolkitCondition_MembersInjector(
      Provider<ValueLookup> valuesProviderSource,
      Provider<CardData> toolkitValuesProviderSource) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert valuesProviderSource != null;
    this.valuesProviderSource = valuesProviderSource;
    assert toolkitValuesProviderSource != null;
    this.toolkitValuesProviderSource = toolkitValuesProviderSource;
  }

  public static MembersInjector<BaseToolkitCondition> create(
      Provider<ValueLookup> valuesProviderSource,
      Provider<CardData> toolkitValuesProviderSource) {  return new BaseToolkitCondition_MembersInjector(valuesProviderSource, toolkitValuesProviderSource);
  }

  @Override
  public void injectMembers(BaseToolkitCondition instance) {  
    // Rejects null up front, so the failure does not surface while assigning fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is injected first, through the parent injector, and then this class's
    // own field.
    AbstractCardCondition_MembersInjector.injectMValuesProvider(instance, valuesProviderSource);
    // get() runs for every injection, so each instance takes whatever the provider supplies at
    // that moment.
    instance.mToolkitValuesProvider = toolkitValuesProviderSource.get();
  }

  /**
   * Injects only this field, leaving the inherited one untouched.
   */
  public static void injectMToolkitValuesProvider(BaseToolkitCondition instance, Provider<CardData> toolkitValuesProviderSource) {
    instance.mToolkitValuesProvider = toolkitValuesProviderSource.get();
  }
}
