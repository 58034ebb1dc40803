package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects both the base-class field mValuesProvider and this class's mParamsComponentHolder.
 */
public final class AnyVpnConnectedCondition_MembersInjector implements MembersInjector<AnyVpnConnectedCondition> {
  private final Provider<ValueLookup> valuesProviderProvider;
  private final Provider<ParamsComponentProvider> paramsComponentHolderProvider;

  public AnyVpnConnectedCondition_MembersInjector(
      Provider<ValueLookup> valuesProviderProvider,
      Provider<ParamsComponentProvider> paramsComponentHolderProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, when
    // injectMembers calls get().
    assert valuesProviderProvider != null;
    this.valuesProviderProvider = valuesProviderProvider;
    assert paramsComponentHolderProvider != null;
    this.paramsComponentHolderProvider = paramsComponentHolderProvider;
  }

  @Override
  public void injectMembers(AnyVpnConnectedCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is set first, then the subclass field. Each provider's get() is called once
    // per injection.
    instance.mValuesProvider = valuesProviderProvider.get();
    instance.mParamsComponentHolder = paramsComponentHolderProvider.get();
  }

  public static MembersInjector<AnyVpnConnectedCondition> create(
      Provider<ValueLookup> valuesProviderProvider,
      Provider<ParamsComponentProvider> paramsComponentHolderProvider) {
    return new AnyVpnConnectedCondition_MembersInjector(valuesProviderProvider, paramsComponentHolderProvider);
  }

  /**
   * This static form sets only mParamsComponentHolder and has no null check, so a null instance
   * throws a plain NullPointerException.
   */
  public static void injectMParamsComponentHolder(AnyVpnConnectedCondition instance, Provider<ParamsComponentProvider> paramsComponentHolderProvider) {
    instance.mParamsComponentHolder = paramsComponentHolderProvider.get();
  }
}
