/*
 * Dagger members injector that fills the view decorator and event bus fields of
 * AvastInterstitialAdView from two providers; injectMembers sets both fields, and each static
 * helper sets one.
 */
package com.avast.android.feed.interstitial.ui;

import com.avast.android.feed.cards.view.ViewDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AvastInterstitialAdView_MembersInjector
        implements MembersInjector<AvastInterstitialAdView> {
  private final Provider<ViewDecorator> viewDecoratorProvider;

  private final Provider<EventBus> busProvider;

  public AvastInterstitialAdView_MembersInjector(
      Provider<ViewDecorator> viewDecoratorProvider, Provider<EventBus> busProvider) {
    // These checks run only when Java assertions are enabled.
    assert viewDecoratorProvider != null;
    this.viewDecoratorProvider = viewDecoratorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AvastInterstitialAdView> create(
      Provider<ViewDecorator> viewDecoratorProvider, Provider<EventBus> busProvider) {
    return new AvastInterstitialAdView_MembersInjector(viewDecoratorProvider, busProvider);
  }

  @Override
  public void injectMembers(AvastInterstitialAdView instance) {
    // A null target fails right away with an explicit message instead of an error at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so the binding's scope decides whether a new or shared
    // instance is assigned.
    instance.mViewDecorator = viewDecoratorProvider.get();
    instance.mBus = busProvider.get();
  }

  public static void injectMViewDecorator(
      AvastInterstitialAdView instance, Provider<ViewDecorator> mViewDecoratorProvider) {
    instance.mViewDecorator = mViewDecoratorProvider.get();
  }

  public static void injectMBus(AvastInterstitialAdView instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }
}
