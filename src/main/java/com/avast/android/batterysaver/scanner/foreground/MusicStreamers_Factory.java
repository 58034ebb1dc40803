package com.avast.android.batterysaver.scanner.foreground;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MusicStreamers with a EventBus taken from the provider at that moment.
 */
public final class MusicStreamers_Factory implements Factory<MusicStreamers> {
  private final Provider<EventBus> busProvider;
  
  public MusicStreamers_Factory(Provider<EventBus> busProvider) {  
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public MusicStreamers get() {  
    return new MusicStreamers(busProvider.get());
  }

  public static Factory<MusicStreamers> create(Provider<EventBus> busProvider) {
    return new MusicStreamers_Factory(busProvider);
  }
}
