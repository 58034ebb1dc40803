package com.avast.android.account.internal.account;

import com.avast.android.account.AccountConfig;
import com.avast.android.batterysaver.core.AccountState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of AccountChangedReceiver from its providers.
 */
public final class AccountChangedReceiverMembersInjector implements MembersInjector<AccountChangedReceiver> {
  private final Provider<AccountConnector> connectionManagerProvider;

  private final Provider<AccountState> stateProvider;

  private final Provider<AccountConfig> configProvider;

  public AccountChangedReceiverMembersInjector(Provider<AccountConnector> connectionManagerProvider, Provider<AccountState> stateProvider, Provider<AccountConfig> configProvider)  {
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<AccountChangedReceiver> create(Provider<AccountConnector> connectionManagerProvider, Provider<AccountState> stateProvider, Provider<AccountConfig> configProvider) {  
    return new AccountChangedReceiverMembersInjector(connectionManagerProvider, stateProvider, configProvider);
  }

  @Override
  public void injectMembers(AccountChangedReceiver instance) {  
    // A null target fails at once rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If a provider's get() throws, the fields set before it keep
    // their new values.
    instance.mConnectionManager = connectionManagerProvider.get();
    instance.mState = stateProvider.get();
    instance.mConfig = configProvider.get();
  }
}
