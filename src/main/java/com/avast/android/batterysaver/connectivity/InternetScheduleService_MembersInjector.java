package com.avast.android.batterysaver.connectivity;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InternetScheduleService fields after the IntentService superclass members.
 */
public final class InternetScheduleService_MembersInjector implements MembersInjector<InternetScheduleService> {
  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(InternetScheduleService instance) {
    inject(instance);
  }

  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  public InternetScheduleService_MembersInjector(MembersInjector<IntentService> superMembersInjector,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert internetConnectivityManagerProvider != null;
    this.internetConnectivityManagerProvider = internetConnectivityManagerProvider;
  }

  public void inject(InternetScheduleService instance) {
    // Fails at once with a clear message instead of later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then the field. The field must not be private, since it is
    // assigned from this class.
    superMembersInjector.injectMembers(instance);
    instance.mInternetConnectivityManager = internetConnectivityManagerProvider.get();
  }

  public static MembersInjector<InternetScheduleService> create(MembersInjector<IntentService> superMembersInjector,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider) {
    return new InternetScheduleService_MembersInjector(superMembersInjector, internetConnectivityManagerProvider);
  }
}
