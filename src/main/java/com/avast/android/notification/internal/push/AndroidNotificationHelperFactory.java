/*
 * Supplies AndroidNotificationHelper instances to the dependency graph. Each get() call takes the
 * current context, notification center and config source from the three providers and passes them
 * to PushNotificationModule.provideAndroidNotificationHelper. The factory caches nothing, so each
 * get() call builds a new helper.
 */
package com.avast.android.notification.internal.push;

import android.content.Context;

import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.internal.config.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidNotificationHelperFactory implements Factory<AndroidNotificationHelper> {
  private final PushNotificationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NotificationCenterImpl> notificationCenterProvider;
  private final Provider<ConfigSource> configProvider;

  public AndroidNotificationHelperFactory(PushNotificationModule module, Provider<Context> contextProvider, Provider<NotificationCenterImpl> notificationCenterProvider, Provider<ConfigSource> configProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // as an exception at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public AndroidNotificationHelper get() {  
    // A null result from the module is turned into a NullPointerException with this message
    // instead of being handed to consumers.
    return Preconditions.checkNotNull(module.provideAndroidNotificationHelper(contextProvider.get(), notificationCenterProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidNotificationHelper> create(PushNotificationModule module, Provider<Context> contextProvider, Provider<NotificationCenterImpl> notificationCenterProvider, Provider<ConfigSource> configProvider) {  
    return new AndroidNotificationHelperFactory(module, contextProvider, notificationCenterProvider, configProvider);
  }
}
