package com.avast.android.batterysaver.scanner.drainers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the receiver's manager field, calling the provider once per injection.
 */
public final class DrainingAppsCheckReceiverMembersInjector implements MembersInjector<DrainingAppsCheckReceiver> {
  private final Provider<DrainingAppsManager> managerProvider;
  
  public DrainingAppsCheckReceiverMembersInjector(Provider<DrainingAppsManager> managerProvider)  {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(DrainingAppsCheckReceiver instance) {  
    // A null target fails here with a message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDrainingAppsManager = managerProvider.get();
    
  }

  public static MembersInjector<DrainingAppsCheckReceiver> create(Provider<DrainingAppsManager> managerProvider) {  
    return new DrainingAppsCheckReceiverMembersInjector(managerProvider);
  }

  /**
   * Same effect as injectMembers.
   */
  public void injectReceiver(DrainingAppsCheckReceiver receiver) {  
    if (receiver == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    receiver.mDrainingAppsManager = managerProvider.get();
  }

}
