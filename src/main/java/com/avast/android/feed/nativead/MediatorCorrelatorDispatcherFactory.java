package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.nativead.di.NativeAdComponentHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() constructs a new dispatcher from the current context and component
 * holder, and each construction also runs ComponentHolder2 injection.
 */
public final class MediatorCorrelatorDispatcherFactory implements Factory<MediatorCorrelatorDispatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeAdComponentHolder> componentProvider;

  public MediatorCorrelatorDispatcherFactory(
      Provider<Context> contextProvider,
      Provider<NativeAdComponentHolder> componentProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public MediatorCorrelatorDispatcher get() {
    return new MediatorCorrelatorDispatcher(contextProvider.get(), componentProvider.get());
  }

  public static Factory<MediatorCorrelatorDispatcher> create(
      Provider<Context> contextProvider,
      Provider<NativeAdComponentHolder> componentProvider) {
    return new MediatorCorrelatorDispatcherFactory(contextProvider, componentProvider);
  }
}
