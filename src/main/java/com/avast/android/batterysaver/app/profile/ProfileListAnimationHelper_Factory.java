package com.avast.android.batterysaver.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ProfileListAnimationHelper from the Context the provider returns at that
 * moment. Nothing is cached here.
 */
public final class ProfileListAnimationHelper_Factory implements Factory<ProfileListAnimationHelper> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("unchecked")
  public ProfileListAnimationHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileListAnimationHelper get() {  
    return new ProfileListAnimationHelper(contextProvider.get());
  }

  public static Factory<ProfileListAnimationHelper> create(Provider<Context> contextProvider) {  
    return new ProfileListAnimationHelper_Factory(contextProvider);
  }
}
