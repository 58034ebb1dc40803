package com.avast.android.taskkiller.stopper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForceStopManagerImpl on every get(), taking the Context from its provider each
 * time.
 */
public final class ForceStopManagerFactory implements Factory<ForceStopManagerImpl> {
  private final Provider<Context> contextProvider;

  public ForceStopManagerFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForceStopManagerImpl get() {  
    return new ForceStopManagerImpl(contextProvider.get());
  }

  public static Factory<ForceStopManagerImpl> create(Provider<Context> contextProvider) {  
    return new ForceStopManagerFactory(contextProvider);
  }
}
