package com.avast.android.feed.cards.grid;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.AbstractCard_MembersInjector;
import com.avast.android.feed.cards.AbstractJsonCard_MembersInjector;
import com.avast.android.feed.cards.view.ViewDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills only the fields CardMoreGrid inherits, superclass first: AbstractCard's bus and context,
 * then AbstractJsonCard's decorator and config fields. The card itself adds no injected fields.
 */
public final class CardMoreGrid_MembersInjector implements MembersInjector<CardMoreGrid> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ViewDecorator> viewDecoratorProvider;

  private final Provider<FeedConfig> configProvider;

  private final Provider<FeedHolder> feedConfigProviderSource;

  public CardMoreGrid_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewDecorator> viewDecoratorProvider,
      Provider<FeedConfig> configProvider,
      Provider<FeedHolder> feedConfigProviderSource) {
    // Asserts are checked only with assertions enabled; without them a null provider is kept and
    // fails when injectMembers passes it on.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewDecoratorProvider != null;
    this.viewDecoratorProvider = viewDecoratorProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert feedConfigProviderSource != null;
    this.feedConfigProviderSource = feedConfigProviderSource;
  }

  public static MembersInjector<CardMoreGrid> create(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewDecorator> viewDecoratorProvider,
      Provider<FeedConfig> configProvider,
      Provider<FeedHolder> feedConfigProviderSource) {
    return new CardMoreGrid_MembersInjector(
        busProvider, contextProvider, viewDecoratorProvider, configProvider, feedConfigProviderSource);
  }

  @Override
  public void injectMembers(CardMoreGrid instance) {
    // Thrown before any field is set, so the instance is left untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractCard_MembersInjector.injectMBus(instance, busProvider);
    AbstractCard_MembersInjector.injectMContext(instance, contextProvider);
    AbstractJsonCard_MembersInjector.injectMViewDecorator(instance, viewDecoratorProvider);
    AbstractJsonCard_MembersInjector.injectMFeedConfig(instance, configProvider);
    AbstractJsonCard_MembersInjector.injectMFeedConfigProvider(instance, feedConfigProviderSource);
  }
}
