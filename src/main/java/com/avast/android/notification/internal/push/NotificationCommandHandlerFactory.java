/*
 * Creates a NotificationCommandHandler from a context and an AndroidNotificationHelper, both taken
 * from their providers at each get() call. The factory itself keeps no instance, so any reuse
 * depends on how the graph wraps it.
 */
package com.avast.android.notification.internal.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCommandHandlerFactory implements Factory<NotificationCommandHandler> {
  private final Provider<Context> contextProvider;
  private final Provider<AndroidNotificationHelper> helperProvider;

  public NotificationCommandHandlerFactory(Provider<Context> contextProvider, Provider<AndroidNotificationHelper> helperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public NotificationCommandHandler get() {  
    return new NotificationCommandHandler(contextProvider.get(), helperProvider.get());
  }

  public static Factory<NotificationCommandHandler> create(Provider<Context> contextProvider, Provider<AndroidNotificationHelper> helperProvider) {  
    return new NotificationCommandHandlerFactory(contextProvider, helperProvider);
  }
}
