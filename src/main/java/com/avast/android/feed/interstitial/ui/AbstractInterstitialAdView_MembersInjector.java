package com.avast.android.feed.interstitial.ui;

import com.avast.android.feed.cards.view.ViewDecorator;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class AbstractInterstitialAdView_MembersInjector
        implements MembersInjector<AbstractInterstitialAdView> {
    private final javax.inject.Provider<ViewDecorator> viewDecoratorProvider;
    private final javax.inject.Provider<EventBus> busProvider;

    public AbstractInterstitialAdView_MembersInjector(
            javax.inject.Provider<ViewDecorator> viewDecoratorProvider,
            javax.inject.Provider<EventBus> busProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null provider fails later, at
        // get().
        assert viewDecoratorProvider != null;
        this.viewDecoratorProvider = viewDecoratorProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<AbstractInterstitialAdView> create(
            javax.inject.Provider<ViewDecorator> viewDecoratorProvider,
            javax.inject.Provider<EventBus> busProvider) {
        return new AbstractInterstitialAdView_MembersInjector(
                viewDecoratorProvider, busProvider);
    }

    @Override
    public void injectMembers(AbstractInterstitialAdView instance) {
        // A null instance fails immediately, before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mViewDecorator = viewDecoratorProvider.get();
        instance.mBus = busProvider.get();
    }

    /**
     * Single-field injectors. Each sets only its own field.
     */
    public static void injectMViewDecorator(
            AbstractInterstitialAdView instance,
            javax.inject.Provider<ViewDecorator> viewDecoratorProvider) {
        instance.mViewDecorator = viewDecoratorProvider.get();
    }

    public static void injectMBus(
            AbstractInterstitialAdView instance, javax.inject.Provider<EventBus> busProvider) {
        instance.mBus = busProvider.get();
    }
}
