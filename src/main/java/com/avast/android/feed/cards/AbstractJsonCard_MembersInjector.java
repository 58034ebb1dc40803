package com.avast.android.feed.cards;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.view.ViewDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector that fills the card's injected fields, including the base bus and
 * context, from providers.
 */
public final class AbstractJsonCard_MembersInjector implements MembersInjector<AbstractJsonCard> {
	private final Provider<EventBus> busProvider;
	private final Provider<Context> contextProvider;
	private final Provider<ViewDecorator> viewDecoratorProvider;
	private final Provider<FeedConfig> feedConfigProvider;
	private final Provider<FeedHolder> feedConfigProviderProvider;

	public AbstractJsonCard_MembersInjector(Provider<EventBus> busProvider, Provider<Context> contextProvider,
			Provider<ViewDecorator> viewDecoratorProvider, Provider<FeedConfig> feedConfigProvider,
			Provider<FeedHolder> feedConfigProviderProvider) {

		// These asserts run only with assertions enabled. Otherwise a null provider is stored and
		// fails later in injectMembers.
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
	}

	@Override
	public void injectMembers(AbstractJsonCard instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// Every provider is queried on each injection, so provider scoping decides whether
		// instances are shared between cards.
		instance.mBus = busProvider.get();
		instance.mContext = contextProvider.get();
		instance.mViewDecorator = viewDecoratorProvider.get();
		instance.mFeedConfig = feedConfigProvider.get();
		instance.mFeedConfigProvider = feedConfigProviderProvider.get();
	}

	public static MembersInjector<AbstractJsonCard> create(
			Provider<EventBus> busProvider, Provider<Context> contextProvider,
			Provider<ViewDecorator> viewDecoratorProvider, Provider<FeedConfig> feedConfigProvider,
			Provider<FeedHolder> feedConfigProviderProvider) {

		return new AbstractJsonCard_MembersInjector(busProvider, contextProvider, viewDecoratorProvider,
				feedConfigProvider, feedConfigProviderProvider);
	}

	/**
	 * Each static helper fills a single field for callers that inject fields one at a time.
	 */
	public static void injectMViewDecorator(AbstractJsonCard instance, Provider<ViewDecorator> viewDecoratorProvider) {
		instance.mViewDecorator = viewDecoratorProvider.get();
	}

	public static void injectMFeedConfig(AbstractJsonCard instance, Provider<FeedConfig> feedConfigProvider) {
		instance.mFeedConfig = feedConfigProvider.get();
	}

	public static void injectMFeedConfigProvider(AbstractJsonCard instance,
			Provider<FeedHolder> feedConfigProviderProvider) {
		instance.mFeedConfigProvider = feedConfigProviderProvider.get();
	}
}
