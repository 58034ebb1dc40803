package com.avast.android.batterysaver.forcestop.assisted;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new helper from the current Context provider result. The constructor's
 * assert runs only with assertions enabled.
 */
public final class DefaultForceStopButtonScreenHelper_Factory implements Factory<DefaultForceStopButtonScreenHelper> {
  private final Provider<Context> contextProvider;

  public DefaultForceStopButtonScreenHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultForceStopButtonScreenHelper get() {  
    return new DefaultForceStopButtonScreenHelper(contextProvider.get());  
  }

  public static Factory<DefaultForceStopButtonScreenHelper> create(Provider<Context> contextProvider) {  
    return new DefaultForceStopButtonScreenHelper_Factory(contextProvider);
  }
}
