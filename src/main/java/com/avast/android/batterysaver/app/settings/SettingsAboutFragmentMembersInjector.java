package com.avast.android.batterysaver.app.settings;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SettingsAboutFragment: base fragment fields first, then its own settings and tracker.
 */
public final class SettingsAboutFragmentMembersInjector implements MembersInjector<SettingsAboutFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Settings2> settingsProvider;

  public SettingsAboutFragmentMembersInjector(
      Provider<Tracker> trackerProvider, Provider<Settings2> settingsProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is accepted here and
    // fails at injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsAboutFragment> create(
      Provider<Tracker> trackerProvider, Provider<Settings2> settingsProvider) {
    return new SettingsAboutFragmentMembersInjector(trackerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SettingsAboutFragment instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first; trackerProvider.get() is then called again, separately, for
    // mTracker.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mSettings = settingsProvider.get();
    instance.mTracker = trackerProvider.get();
  }
}
