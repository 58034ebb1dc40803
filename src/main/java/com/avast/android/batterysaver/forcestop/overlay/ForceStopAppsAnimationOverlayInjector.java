package com.avast.android.batterysaver.forcestop.overlay;

import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.util.TimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceStopAppsAnimationOverlayInjector
    implements MembersInjector {
  private final Provider<TimeFormatter> timeUtilProvider;
  private final Provider<DevSettings> devSettingsProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an overlay fails this cast with ClassCastException.
    injectFields((ForceStopAppsAnimationOverlay) instance);
  }

  public ForceStopAppsAnimationOverlayInjector(
       Provider<TimeFormatter> timeUtilProvider, Provider<DevSettings> devSettingsProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored unchecked.
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
  }

  public static MembersInjector<ForceStopAppsAnimationOverlay> create(
         Provider<TimeFormatter> timeUtilProvider, Provider<DevSettings> devSettingsProvider) {
    return new ForceStopAppsAnimationOverlayInjector(timeUtilProvider, devSettingsProvider);
  }

  public void injectFields(ForceStopAppsAnimationOverlay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the objects' sharing depends on how the providers
    // are scoped.
    instance.mTimeUtil = timeUtilProvider.get();
    instance.mDevSettings = devSettingsProvider.get();
  }
}
