package com.avast.android.batterysaver.scanner.foreground;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() takes a MusicStreamers from its provider and routes it through provideMusicStreamers.
 */
public final class ForegroundAppsModule_ProvidesMusicStreamersFactory implements Factory<ForegroundApps> {
  private final ForegroundAppsModule module;
  private final Provider<MusicStreamers> musicStreamersProvider;
  
  public ForegroundAppsModule_ProvidesMusicStreamersFactory(ForegroundAppsModule module, Provider<MusicStreamers> musicStreamersProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert musicStreamersProvider != null;
    this.musicStreamersProvider = musicStreamersProvider;
  }

  @Override
  public ForegroundApps get() {  
    ForegroundApps provided = module.provideMusicStreamers(musicStreamersProvider.get());
    // A null result is rejected here because the provider method isn't @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ForegroundApps> create(ForegroundAppsModule module, Provider<MusicStreamers> musicStreamersProvider) {
    return new ForegroundAppsModule_ProvidesMusicStreamersFactory(module, musicStreamersProvider);
  }
}
