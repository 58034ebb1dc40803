package com.avast.android.batterysaver.tracking;

import android.content.Context;

import com.avast.android.batterysaver.core.FacebookTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls TrackingModule.provideFacebookTracker, which reads the app id from resources.
 */
public final class FacebookTrackerFactory implements Factory<FacebookTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  @Override
public FacebookTracker get() {  
    return provideFacebookTracker();
  }

  /**
   * The asserts run only with assertions enabled. A null provider otherwise fails at get().
   */
  public FacebookTrackerFactory(TrackingModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public FacebookTracker provideFacebookTracker() {  
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideFacebookTracker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookTracker> create(TrackingModule module, Provider<Context> contextProvider) {  
    return new FacebookTrackerFactory(module, contextProvider);
  }
}
