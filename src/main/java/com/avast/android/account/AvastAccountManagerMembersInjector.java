package com.avast.android.account;

import android.content.Context;

import com.avast.android.account.internal.account.AccountConnector;
import com.avast.android.account.internal.identity.GoogleSignIn;
import com.avast.android.batterysaver.core.AccountState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvastAccountManagerMembersInjector implements MembersInjector<AvastAccountManager> {
  private final Provider<AccountConnector> connectionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountState> stateProvider;

  private final Provider<GoogleSignIn> googleIdentityProvider;

  public AvastAccountManagerMembersInjector(Provider<AccountConnector> connectionManagerProvider, Provider<Context> contextProvider, Provider<AccountState> stateProvider, Provider<GoogleSignIn> googleIdentityProvider)  {
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert googleIdentityProvider != null;
    this.googleIdentityProvider = googleIdentityProvider;
  }

  public static MembersInjector<AvastAccountManager> create(Provider<AccountConnector> connectionManagerProvider, Provider<Context> contextProvider, Provider<AccountState> stateProvider, Provider<GoogleSignIn> googleIdentityProvider) {  
    return new AvastAccountManagerMembersInjector(connectionManagerProvider, contextProvider, stateProvider, googleIdentityProvider);
  }

  @Override
  public void injectMembers(AvastAccountManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConnectionManager = connectionManagerProvider.get();
    instance.mContext = contextProvider.get();
    instance.mState = stateProvider.get();
    instance.mGoogleIdentityProvider = googleIdentityProvider.get();
  }
}
