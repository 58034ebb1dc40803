package com.avast.android.batterysaver.overlay;

import android.app.Service;
import android.view.WindowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects OverlayService by first running the Service-level injector and then setting
 * mWindowManager.
 */
public final class OverlayService_MembersInjector implements MembersInjector {
  private final MembersInjector<Service> membersInjector;
  private final Provider<WindowManager> windowManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectService((OverlayService) instance);
  }

  public OverlayService_MembersInjector(
      MembersInjector<Service> membersInjector, Provider<WindowManager> windowManagerProvider) {  
    // These asserts only run when assertions are enabled, so a null can pass through silently
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
  }

  /**
   * Throws NullPointerException on a null instance. Superclass members are injected before the
   * window manager.
   */
  public void injectService(OverlayService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // A fresh get() is made on every injection, so each service instance receives whatever the
    // provider hands out at that moment.
    instance.mWindowManager = windowManagerProvider.get();
  }

  public static MembersInjector<OverlayService> create(MembersInjector<Service> membersInjector, 
      Provider<WindowManager> windowManagerProvider) {  
    return new OverlayService_MembersInjector(membersInjector, windowManagerProvider);
  }
}
