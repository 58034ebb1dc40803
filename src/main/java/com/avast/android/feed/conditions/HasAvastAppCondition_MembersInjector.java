package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.device.di.ParamsComponentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mParamsComponentHolder, which the HasAvastAppCondition constructor reads right after
 * injection.
 */
public final class HasAvastAppCondition_MembersInjector implements MembersInjector<HasAvastAppCondition> {
  private final Provider<ParamsComponentProvider> mParamsComponentHolderProvider;

  public HasAvastAppCondition_MembersInjector(Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    // Checked only when assertions are enabled.
    assert mParamsComponentHolderProvider != null;
    this.mParamsComponentHolderProvider = mParamsComponentHolderProvider;
  }

  public static MembersInjector<HasAvastAppCondition> create(Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {  
    return new HasAvastAppCondition_MembersInjector(mParamsComponentHolderProvider);
  }

  @Override
  public void injectMembers(HasAvastAppCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }

  /**
   * Sets the field from one get() call, the same as injectMembers but without the null check on
   * instance.
   */
  public static void injectMParamsComponentHolder(HasAvastAppCondition instance, Provider<ParamsComponentProvider> mParamsComponentHolderProvider) {
    instance.mParamsComponentHolder = mParamsComponentHolderProvider.get();
  }
}
