package com.avast.android.feed.conditions;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.feed.ValueLookup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of a CustomCondition, calling get() once on each provider per
 * injection.
 */
public final class CustomCondition_MembersInjector implements MembersInjector<CustomCondition> {
  private final Provider<ValueLookup> valuesProvider;

  private final Provider<CustomParametersHolder> mCustomParametersHolderProvider;

  public CustomCondition_MembersInjector(Provider<ValueLookup> valuesProvider, Provider<CustomParametersHolder> mCustomParametersHolderProvider) {  
    // These null checks run only with assertions enabled; otherwise a null provider is kept and
    // fails at the first injectMembers call.
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
    assert mCustomParametersHolderProvider != null;
    this.mCustomParametersHolderProvider = mCustomParametersHolderProvider;
  }

  public static MembersInjector<CustomCondition> create(Provider<ValueLookup> valuesProvider, Provider<CustomParametersHolder> mCustomParametersHolderProvider) {  
    return new CustomCondition_MembersInjector(valuesProvider, mCustomParametersHolderProvider);
  }

  @Override
  public void injectMembers(CustomCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mValuesProvider = valuesProvider.get();
    instance.mCustomParametersHolder = mCustomParametersHolderProvider.get();
  }

  /**
   * Sets only the parameters holder and leaves mValuesProvider as it was.
   */
  public static void injectMCustomParametersHolder(CustomCondition instance, Provider<CustomParametersHolder> mCustomParametersHolderProvider) {
    instance.mCustomParametersHolder = mCustomParametersHolderProvider.get();
  }
}
