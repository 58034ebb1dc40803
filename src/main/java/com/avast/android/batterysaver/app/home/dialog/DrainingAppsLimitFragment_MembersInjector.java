package com.avast.android.batterysaver.app.home.dialog;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills Settings and Tracker into the fragment after the superclass
 * members.
 */
public final class DrainingAppsLimitFragment_MembersInjector
    implements MembersInjector<DrainingAppsLimitFragment> {

  private final MembersInjector<SimpleDialogFragment> superInjector;
  private final Provider<Settings2> settingsProvider;
  private final Provider<Tracker> trackerProvider;

  // Explicit constructor to use the Provider<> version of the dependencies
  public DrainingAppsLimitFragment_MembersInjector(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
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
    instance.mTracker = trackerProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static MembersInjector<DrainingAppsLimitFragment> create(
      MembersInjector<SimpleDialogFragment> superInjector,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> trackerProvider) {
    return new DrainingAppsLimitFragment_MembersInjector(
        superInjector, settingsProvider, trackerProvider);
  }
}
