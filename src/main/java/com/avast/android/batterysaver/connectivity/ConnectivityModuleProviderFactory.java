package com.avast.android.batterysaver.connectivity;

import com.avast.android.batterysaver.core.AudioPlaybackChecker;
import com.avast.android.batterysaver.core.MusicActiveChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MusicActiveChecker from the module, passing an
 * AudioPlaybackChecker.
 */
public final class ConnectivityModuleProviderFactory implements Factory<MusicActiveChecker> {
  private final ConnectivityModule module;

  private final Provider<AudioPlaybackChecker> audioPlaybackCheckerProvider;

  public ConnectivityModuleProviderFactory(ConnectivityModule module, Provider<AudioPlaybackChecker> audioPlaybackCheckerProvider) {  
    assert module != null;
    this.module = module;
    assert audioPlaybackCheckerProvider != null;
    this.audioPlaybackCheckerProvider = audioPlaybackCheckerProvider;
  }

  @Override
  public MusicActiveChecker get() {  
    // Fetches the dependency from its provider on every call. A null result from the module throws
    // a NullPointerException.
    return Preconditions.checkNotNull(module.provideMusicActiveChecker(audioPlaybackCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicActiveChecker> create(ConnectivityModule module, Provider<AudioPlaybackChecker> audioPlaybackCheckerProvider) {  
    return new ConnectivityModuleProviderFactory(module, audioPlaybackCheckerProvider);
  }
}
