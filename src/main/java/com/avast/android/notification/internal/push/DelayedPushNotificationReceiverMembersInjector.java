/*
 * Sets the helper field of a DelayedPushNotificationReceiver from a provider, so the receiver,
 * which the system creates, gets its dependency after construction. Each injectMembers call takes
 * a new value from the provider.
 */
package com.avast.android.notification.internal.push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelayedPushNotificationReceiverMembersInjector implements MembersInjector<DelayedPushNotificationReceiver> {
  private final Provider<AndroidNotificationHelper> androidNotificationHelperProvider;

  public DelayedPushNotificationReceiverMembersInjector(Provider<AndroidNotificationHelper> androidNotificationHelperProvider) {  
    assert androidNotificationHelperProvider != null;
    this.androidNotificationHelperProvider = androidNotificationHelperProvider;
  }

  public static MembersInjector<DelayedPushNotificationReceiver> create(Provider<AndroidNotificationHelper> androidNotificationHelperProvider) {  
      return new DelayedPushNotificationReceiverMembersInjector(androidNotificationHelperProvider);
  }

  @Override
  public void injectMembers(DelayedPushNotificationReceiver instance) {
    // A null receiver fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAndroidNotificationHelper = androidNotificationHelperProvider.get();
  }
}
