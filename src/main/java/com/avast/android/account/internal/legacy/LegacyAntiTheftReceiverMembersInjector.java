/*
 * Dagger members injector that fills the two @Inject fields of a LegacyAntiTheftReceiver from
 * their providers. Each injectMembers call asks both providers again and overwrites whatever the
 * fields held before.
 */
package com.avast.android.account.internal.legacy;

import com.avast.android.account.internal.account.AccountConnector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyAntiTheftReceiverMembersInjector implements MembersInjector<LegacyAntiTheftReceiver> {
  private final Provider<LegacyAccountBroadcaster> broadcasterProvider;
  private final Provider<AccountConnector> connectionManagerProvider;

  public LegacyAntiTheftReceiverMembersInjector(Provider<LegacyAccountBroadcaster> broadcasterProvider, Provider<AccountConnector> connectionManagerProvider) {  
    assert broadcasterProvider != null;
    this.broadcasterProvider = broadcasterProvider;  
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;  
  }

  @Override
  public void injectMembers(LegacyAntiTheftReceiver instance) {  
    // A null receiver fails at once with a clear message instead of at the first field write.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The two provider calls are independent, so their order does not matter; the receiver reads
    // neither field until after injection, when it goes on to handle the action.
    instance.mLegacyAccountAuidManager = broadcasterProvider.get();
    instance.mConnectionManager = connectionManagerProvider.get();
  }

  public static MembersInjector<LegacyAntiTheftReceiver> create(Provider<LegacyAccountBroadcaster> broadcasterProvider, Provider<AccountConnector> connectionManagerProvider) {  
    return new LegacyAntiTheftReceiverMembersInjector(broadcasterProvider, connectionManagerProvider);
  }
}
