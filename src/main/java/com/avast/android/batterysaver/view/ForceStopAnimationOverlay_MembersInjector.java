package com.avast.android.batterysaver.view;

import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ForceStopAnimationOverlay. The LinearLayout members are filled first, then
 * mBus.
 */
public final class ForceStopAnimationOverlay_MembersInjector implements MembersInjector<ForceStopAnimationOverlay> {
  private final MembersInjector<LinearLayout> viewInjector;
  private final Provider<Bus> busProvider;

  public ForceStopAnimationOverlay_MembersInjector(
      MembersInjector<LinearLayout> viewInjector,
      Provider<Bus> busProvider) {
    // The asserts run only with Java assertions enabled.
    assert viewInjector != null;
    this.viewInjector = viewInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ForceStopAnimationOverlay instance) {
    // A null instance fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    viewInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<ForceStopAnimationOverlay> create(
      MembersInjector<LinearLayout> viewInjector,
      Provider<Bus> busProvider) {
    return new ForceStopAnimationOverlay_MembersInjector(viewInjector, busProvider);
  }
}
