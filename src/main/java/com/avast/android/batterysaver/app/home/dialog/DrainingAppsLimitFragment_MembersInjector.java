package com.avast.android.batterysaver.app.home.dialog;

import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills Settings, the draining-apps helper and Tracker into the fragment after the superclass
 * members.
 */
public final class DrainingAppsLimitFragment_MembersInjector
    implements MembersInjector<DrainingAppsLimitFragment> {

  private final MembersInjector<SimpleDialogFragment> superInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<DrainingAppsNotificationSettingsHelper> helperProvider;
  private final Provider<Tracker> trackerProvider;

  // Explicit constructor to use the Provider<> version of the dependencies
  public DrainingAppsLimitFragment_MembersInjector(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings> settingsProvider,
      Provider<DrainingAppsNotificationSettingsHelper> helperProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DrainingAppsLimitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Superclass members are injected before this class's own fields.
    superInjector.injectMembers(instance);
    // Each call to get() may or may not return a shared instance, depending on the provider's
    // scope.
    instance.mSettings = settingsProvider.get();
    instance.helper = helperProvider.get();
    instance.mTracker = trackerProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static MembersInjector<DrainingAppsLimitFragment> create(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings> settingsProvider,
      Provider<DrainingAppsNotificationSettingsHelper> helperProvider,
      Provider<Tracker> trackerProvider) {
    return new DrainingAppsLimitFragment_MembersInjector(
        superInjector, settingsProvider, helperProvider, trackerProvider);
  }
}
