package com.avast.android.batterysaver.wififencing;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() constructs a new WififenceManager from the three providers, so sharing one instance
 * depends on how this factory is scoped.
 */
public final class WififenceManager_Factory implements Factory<WififenceManager> {
  private final Provider<Context> contextProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderProvider;
  private final Provider<Bus> busProvider;

  public WififenceManager_Factory(Provider<Context> contextProvider,
      Provider<ProfileLoaderHelper> profileLoaderProvider, Provider<Bus> busProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider surfaces at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public WififenceManager get() {  
    return new WififenceManager(contextProvider.get(), profileLoaderProvider.get(), busProvider.get());
  }

  public static Factory<WififenceManager> create(Provider<Context> contextProvider,
      Provider<ProfileLoaderHelper> profileLoaderProvider, Provider<Bus> busProvider) {  
    return new WififenceManager_Factory(contextProvider, profileLoaderProvider, busProvider);
  }
}
