package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited mValuesProvider and mParamsComponentHolder. The WifiConnectedCondition
 * constructor reads mParamsComponentHolder right after inject, so it must be set by then.
 */
public final class WifiConnectedCondition_MembersInjector implements MembersInjector<WifiConnectedCondition> {
  private final Provider<ValueLookup> valuesProvider;

  private final Provider<ParamsComponentProvider> mParamsComponentHolderProvider;

  public WifiConnectedCondition_MembersInjector(Provider<ValueLookup> valuesProvider, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails at the first
    // injection.
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
    assert mParamsComponentHolderProvider != null;
    this.mParamsComponentHolderProvider = mParamsComponentHolderProvider;
  }

  public static MembersInjector<WifiConnectedCondition> create(Provider<ValueLookup> valuesProvider, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    return new WifiConnectedCondition_MembersInjector(valuesProvider, mParamsComponentHolderProvider);
  }

  @Override
  public void injectMembers(WifiConnectedCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mValuesProvider = valuesProvider.get();
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }

  /**
   * Sets mParamsComponentHolder alone and leaves mValuesProvider unchanged.
   */
  public static void injectMParamsComponentHolder(WifiConnectedCondition instance, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }
}
