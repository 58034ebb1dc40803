package com.avast.android.feed.conditions;

import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited mValuesProvider as well as mParamsComponentHolder, calling get() once on each
 * provider per injection.
 */
public final class InstalledPackages_MembersInjector implements MembersInjector<InstalledPackages> {
  private final Provider<ValueLookup> valuesProvider;

  private final Provider<ParamsComponentProvider> mParamsComponentHolderProvider;

  public InstalledPackages_MembersInjector(Provider<ValueLookup> valuesProvider, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    // These checks run only with assertions enabled.
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
    assert mParamsComponentHolderProvider != null;
    this.mParamsComponentHolderProvider = mParamsComponentHolderProvider;
  }

  public static MembersInjector<InstalledPackages> create(Provider<ValueLookup> valuesProvider, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    return new InstalledPackages_MembersInjector(valuesProvider, mParamsComponentHolderProvider);
  }

  @Override
  public void injectMembers(InstalledPackages instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mValuesProvider = valuesProvider.get();
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }

  /**
   * Sets mParamsComponentHolder alone; mValuesProvider is left unchanged, unlike in injectMembers.
   */
  public static void injectMParamsComponentHolder(InstalledPackages instance, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }
}
