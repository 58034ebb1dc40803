package com.avast.android.batterysaver.app.learning;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LearningHelper on every get(), reading each dependency from its provider at that
 * moment; nothing is cached.
 */
public final class LearningHelper_Factory implements Factory<LearningHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<ProfileRepository> profileLoaderHelperProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EventBus> busProvider;

  public LearningHelper_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails on the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public LearningHelper get() {  
    return new LearningHelper(contextProvider.get(), profileLoaderHelperProvider.get(), settingsProvider.get(), busProvider.get());
  }

  public static Factory<LearningHelper> create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<EventBus> busProvider) {  
    return new LearningHelper_Factory(contextProvider, profileLoaderHelperProvider, settingsProvider, busProvider);
  }
}
