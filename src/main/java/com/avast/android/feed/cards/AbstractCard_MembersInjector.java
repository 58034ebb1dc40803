package com.avast.android.feed.cards;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets mBus and mContext on a card from the providers. AbstractCard's constructor reaches it
 * through the component's inject call.
 */
public final class AbstractCard_MembersInjector implements MembersInjector<AbstractCard> {
  private final Provider<EventBus> busProvider;
  private final Provider<Context> contextProvider;

  public AbstractCard_MembersInjector(Provider<EventBus> busProvider, Provider<Context> contextProvider) {  
    // These checks run only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AbstractCard> create(Provider<EventBus> busProvider, Provider<Context> contextProvider) {  
      return new AbstractCard_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(AbstractCard instance) {
    // A null card is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = busProvider.get();
    instance.mContext = contextProvider.get();
  }

  /**
   * Each helper sets one field and does not check for a null instance.
   */
  public static void injectMBus(AbstractCard instance, Provider<EventBus> busProvider) {
    instance.mBus = busProvider.get();
  }

  public static void injectMContext(AbstractCard instance, Provider<Context> contextProvider) {
    instance.mContext = contextProvider.get();
  }
}
