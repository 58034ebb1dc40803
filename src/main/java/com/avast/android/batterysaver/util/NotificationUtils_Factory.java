package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() returns a new NotificationUtils for the provided context.
 */
public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> contextProvider;

  public NotificationUtils_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationUtils get() {  
    return new NotificationUtils(contextProvider.get());
  }

  public static Factory<NotificationUtils> create(Provider<Context> contextProvider) {  
    return new NotificationUtils_Factory(contextProvider);
  }
}
