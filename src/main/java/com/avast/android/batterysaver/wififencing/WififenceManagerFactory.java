package com.avast.android.batterysaver.wififencing;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WififenceManager from three providers.
 */
public final class WififenceManagerFactory implements Factory {
  private final Provider<Context> mContextProvider;
  private final Provider<ProfileRepository> mProfileManagerProvider;
  private final Provider<EventBus> mEventBusProvider;

  @Override
  public Object get() {  
    // Every call builds a new WififenceManager. Any single-instance behaviour has to come from
    // whatever holds this factory.
    return create();
  }

  public WififenceManagerFactory(Provider<Context> mContextProvider, Provider<ProfileRepository> mProfileManagerProvider, Provider<EventBus> mEventBusProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider fails at the
    // first create() call.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mProfileManagerProvider != null;
    this.mProfileManagerProvider = mProfileManagerProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

public WififenceManager create() {  
    return new WififenceManager(mContextProvider.get(), mProfileManagerProvider.get(), mEventBusProvider.get());
  }

  public static Factory<WififenceManager> create(Provider<Context> mContextProvider, Provider<ProfileRepository> mProfileManagerProvider, Provider<EventBus> mEventBusProvider) {  
      return new WififenceManagerFactory(mContextProvider, mProfileManagerProvider, mEventBusProvider);
  }
}
