package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Runs the constructor first and member injection second, so mTracker and mNotificationUtils are
 * null while the constructor runs.
 */
public final class ProfileNotificationManager_Factory implements Factory<ProfileNotificationManager> {
  private final MembersInjector<ProfileNotificationManager> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public ProfileNotificationManager_Factory(
      MembersInjector<ProfileNotificationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfileNotificationManager get() {
    // Each call builds a new instance; any single-instance scoping has to be applied outside this
    // factory.
    ProfileNotificationManager instance = new ProfileNotificationManager(contextProvider.get(), settingsProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfileNotificationManager> create(
      MembersInjector<ProfileNotificationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    return new ProfileNotificationManager_Factory(membersInjector, contextProvider, settingsProvider);
  }
}
