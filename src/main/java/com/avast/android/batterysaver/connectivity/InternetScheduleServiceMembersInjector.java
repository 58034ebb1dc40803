package com.avast.android.batterysaver.connectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the service's mInternetConnectivityManager field directly, so that field must stay
 * non-private under this name.
 */
public final class InternetScheduleServiceMembersInjector implements MembersInjector<InternetScheduleService> {
  private final Provider<InternetConnectivityManager> connectivityManagerProvider;

  public InternetScheduleServiceMembersInjector(Provider<InternetConnectivityManager> connectivityManagerProvider) {  
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public void injectMembers(InternetScheduleService instance) {  
    // A null instance fails fast instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  instance.mInternetConnectivityManager = connectivityManagerProvider.get();
  }

  public static MembersInjector<InternetScheduleService> create(Provider<InternetConnectivityManager> connectivityManagerProvider) {  
    return new InternetScheduleServiceMembersInjector(connectivityManagerProvider);
  }
}
