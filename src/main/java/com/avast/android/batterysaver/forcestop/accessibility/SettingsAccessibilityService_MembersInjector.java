package com.avast.android.batterysaver.forcestop.accessibility;

import android.accessibilityservice.AccessibilityService;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccessibilityService_MembersInjector implements MembersInjector<SettingsAccessibilityService> {
  private final MembersInjector<AccessibilityService> serviceInjector;
  private final Provider<AccessibilityEventHandler> accessibilityEventHandlerProvider;
  private final Provider<Bus> busProvider;

  public SettingsAccessibilityService_MembersInjector(MembersInjector<AccessibilityService> serviceInjector, Provider<AccessibilityEventHandler> accessibilityEventHandlerProvider, Provider<Bus> busProvider) {  
    // These asserts are checked only when assertions are enabled.
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert accessibilityEventHandlerProvider != null;
    this.accessibilityEventHandlerProvider = accessibilityEventHandlerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Throws NullPointerException on a null instance, then injects the AccessibilityService members.
   * After that it fills both fields, calling each provider on every injection, so each instance
   * gets whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SettingsAccessibilityService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    serviceInjector.injectMembers(instance);
    instance.mAccessibilityEventHandler = accessibilityEventHandlerProvider.get();
    instance.mBus = busProvider.get();
  }

  public static MembersInjector<SettingsAccessibilityService> create(MembersInjector<AccessibilityService> serviceInjector, Provider<AccessibilityEventHandler> accessibilityEventHandlerProvider, Provider<Bus> busProvider) {  
    return new SettingsAccessibilityService_MembersInjector(serviceInjector, accessibilityEventHandlerProvider, busProvider);
  }
}
