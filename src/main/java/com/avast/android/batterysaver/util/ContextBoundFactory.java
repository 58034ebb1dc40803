package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ViewServerLifecycle from the Context supplied at that moment. Nothing
 * is cached.
 */
public final class ContextBoundFactory implements Factory<ViewServerLifecycle> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    // This check runs only with assertions enabled. Otherwise a null provider fails on the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public ViewServerLifecycle get() {  
    return new ViewServerLifecycle(contextProvider.get());
  }

  public static Factory<ViewServerLifecycle> create(Provider<Context> contextProvider) {    
    return new ContextBoundFactory(contextProvider);
  }
}
