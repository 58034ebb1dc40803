package com.avast.android.feed.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector that sets mBus from the provider on each injectMembers call.
 */
public final class SwipeItemHelperCallbackMembersInjector implements MembersInjector<SwipeItemHelperCallback> {
  private final Provider<EventBus> busProvider;

  public SwipeItemHelperCallbackMembersInjector(Provider<EventBus> busProvider) {
    // The assert runs only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(SwipeItemHelperCallback instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() for each injection, so whether instances are shared depends on the provider.
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<SwipeItemHelperCallback> create(Provider<EventBus> busProvider) {
    return new SwipeItemHelperCallbackMembersInjector(busProvider);
  }
}
