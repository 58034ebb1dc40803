package com.avast.android.batterysaver.overlay;

import android.view.WindowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverlayServiceMembersInjector implements MembersInjector<OverlayService> {
  private final Provider<WindowManager> windowManagerProvider;

  public OverlayServiceMembersInjector(Provider<WindowManager> windowManagerProvider) {
    // Asserts run only when assertions are enabled, so a null provider may pass here.
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
  }

  @Override
  public void injectMembers(OverlayService instance) {
    // A null instance fails with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetches a value from the provider on each injection.
    instance.mWindowManager = windowManagerProvider.get();
  }

  public static MembersInjector<OverlayService> create(Provider<WindowManager> windowManagerProvider) {
    return new OverlayServiceMembersInjector(windowManagerProvider);
  }

}
