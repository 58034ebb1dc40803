package com.avast.android.feed.cards.nativead;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.AbstractCard_MembersInjector;
import com.avast.android.feed.cards.AbstractJsonCard_MembersInjector;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the inherited card fields through the base-class injectors, then this class's own component
 * holder.
 */
public final class CardNativeAd_MembersInjector implements MembersInjector<CardNativeAd> {
  private final Provider<EventBus> busProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ViewDecorator> viewDecoratorProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<FeedHolder> feedConfigProviderProvider;
  private final Provider<NativeAdComponentHolder> mNativeAdComponentHolderProvider;

  public CardNativeAd_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewDecorator> viewDecoratorProvider,
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<NativeAdComponentHolder> mNativeAdComponentHolderProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, on first use.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewDecoratorProvider != null;
    this.viewDecoratorProvider = viewDecoratorProvider;
    assert feedConfigProvider != null;
    this.feedConfigProvider = feedConfigProvider;
    assert feedConfigProviderProvider != null;
    this.feedConfigProviderProvider = feedConfigProviderProvider;
    assert mNativeAdComponentHolderProvider != null;
    this.mNativeAdComponentHolderProvider = mNativeAdComponentHolderProvider;
  }

  public static MembersInjector<CardNativeAd> create(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewDecorator> viewDecoratorProvider,
      Provider<FeedConfig> feedConfigProvider,
      Provider<FeedHolder> feedConfigProviderProvider,
      Provider<NativeAdComponentHolder> mNativeAdComponentHolderProvider) {  
      return new CardNativeAd_MembersInjector(busProvider, contextProvider, viewDecoratorProvider, feedConfigProvider, feedConfigProviderProvider, mNativeAdComponentHolderProvider);
  }

  @Override
  public void injectMembers(CardNativeAd instance) {  
    // Unlike the provider checks, this null check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractCard_MembersInjector.injectMBus(instance, busProvider);
    AbstractCard_MembersInjector.injectMContext(instance, contextProvider);
    AbstractJsonCard_MembersInjector.injectMViewDecorator(instance, viewDecoratorProvider);
    AbstractJsonCard_MembersInjector.injectMFeedConfig(instance, feedConfigProvider);
    AbstractJsonCard_MembersInjector.injectMFeedConfigProvider(instance, feedConfigProviderProvider);
    // The holder is fetched once at injection time, so later changes in the provider are not seen
    // by this instance.
    instance.mNativeAdComponentHolder = mNativeAdComponentHolderProvider.get();
  }

  /**
   * Sets only the holder field, leaving the inherited fields alone.
   */
  public static void injectMNativeAdComponentHolder(
      CardNativeAd instance, Provider<NativeAdComponentHolder> mNativeAdComponentHolderProvider) {  
    instance.mNativeAdComponentHolder = mNativeAdComponentHolderProvider.get();
  }
}
