package com.avast.android.account.internal.account;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountStorage on every get(); any reuse has to come from the provider that wraps
 * this factory.
 */
public final class AccountStorageFactory implements Factory<AccountStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  public AccountStorageFactory(Provider<Context> contextProvider, Provider<FeedbackManager> feedbackManagerProvider)  {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert feedbackManagerProvider != null;
    this.feedbackManagerProvider = feedbackManagerProvider;
  }

  @Override
  public AccountStorage get() {  
    // Dependencies are resolved on each call, in constructor order.
    return new AccountStorage(contextProvider.get(), feedbackManagerProvider.get());
  }

  public static Factory<AccountStorage> create(Provider<Context> contextProvider, Provider<FeedbackManager> feedbackManagerProvider) {  
    return new AccountStorageFactory(contextProvider, feedbackManagerProvider);
  }
}
