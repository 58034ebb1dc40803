package com.avast.android.account.internal.identity;

import android.content.Context;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

// Dagger
public final class AuthenticatorFactory implements Factory<EmailAuthenticator> {
  private final Provider<Context> contextProvider;
  private final Provider<SignInState> stateProvider;
  private final Provider<AccountConfig> accountProvider;
  private final Provider<ApiFactory> accountApiProvider;
  private final MembersInjector<EmailAuthenticator> membersInjector;

  /**
   * The asserts run only with assertions enabled. Otherwise a null provider shows up on the first
   * get.
   */
  public AuthenticatorFactory(
      MembersInjector<EmailAuthenticator> membersInjector, 
      Provider<Context> contextProvider, 
      Provider<SignInState> stateProvider, 
      Provider<AccountConfig> accountProvider, 
      Provider<ApiFactory> accountApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  /**
   * Builds a new EmailAuthenticator on every call; the component's DoubleCheck wrapper keeps just
   * one. The no-op injector leaves the object as constructed.
   */
  @Override public EmailAuthenticator get() {    
    return MembersInjectors.injectMembers(membersInjector, new EmailAuthenticator(
        contextProvider.get(), 
        stateProvider.get(), 
        accountProvider.get(), 
        accountApiProvider.get()));
  }

  /**
   * Static entry point used by DaggerAccountComponent.
   */
  public static Factory<EmailAuthenticator> create(
      MembersInjector<EmailAuthenticator> membersInjector, 
      Provider<Context> contextProvider, 
      Provider<SignInState> stateProvider, 
      Provider<AccountConfig> accountProvider, 
      Provider<ApiFactory> accountApiProvider) {
    return new AuthenticatorFactory(
        membersInjector, contextProvider, stateProvider, accountProvider, accountApiProvider);
  }
}
