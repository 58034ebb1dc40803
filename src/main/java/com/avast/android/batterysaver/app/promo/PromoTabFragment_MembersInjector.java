package com.avast.android.batterysaver.app.promo;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoTabFragment_MembersInjector
    implements MembersInjector<PromoTabFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Settings2> settingsProvider;

  public PromoTabFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider passes here.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<PromoTabFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider) {
    return new PromoTabFragment_MembersInjector(trackerProvider, busProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PromoTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then this class's. The tracker provider is called
    // twice, so the two fields may hold different instances unless Tracker is scoped.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mBus = busProvider.get();
    instance.mTracker = trackerProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
