package com.avast.android.account.internal.identity;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;

/**
 * Dagger factory for FacebookSignIn. get does not cache, so every call builds a new instance from
 * the four providers.
 */
public final class FacebookSignInFactory implements Factory<FacebookSignIn> {
  private final MembersInjector<FacebookSignIn> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<SignInState> signInProvider;
  private final Provider<AccountConfig> accountProvider;
  private final Provider<ApiFactory> apiProvider;

  public FacebookSignInFactory(MembersInjector<FacebookSignIn> membersInjector, Provider<Context> contextProvider, Provider<SignInState> signInProvider, Provider<AccountConfig> accountProvider, Provider<ApiFactory> apiProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider is stored and fails
    // later in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert signInProvider != null;
    this.signInProvider = signInProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FacebookSignIn get() {
    return createInstance();
  }

  public FacebookSignIn createInstance() {
    // The constructor runs first, then member injection is applied to the built instance.
    return MembersInjectors.injectMembers(membersInjector, new FacebookSignIn(contextProvider.get(), signInProvider.get(), accountProvider.get(), apiProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<FacebookSignIn> create(MembersInjector<FacebookSignIn> membersInjector, Provider<Context> contextProvider, Provider<SignInState> signInProvider, Provider<AccountConfig> accountProvider, Provider<ApiFactory> apiProvider) {
    return new FacebookSignInFactory(membersInjector, contextProvider, signInProvider, accountProvider, apiProvider);
  }
}
