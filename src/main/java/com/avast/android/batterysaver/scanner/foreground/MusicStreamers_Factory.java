package com.avast.android.batterysaver.scanner.foreground;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MusicStreamers with a Bus taken from the provider at that moment.
 */
public final class MusicStreamers_Factory implements Factory<MusicStreamers> {
  private final Provider<Bus> busProvider;
  
  public MusicStreamers_Factory(Provider<Bus> busProvider) {  
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public MusicStreamers get() {  
    return new MusicStreamers(busProvider.get());
  }

  public static Factory<MusicStreamers> create(Provider<Bus> busProvider) {
    return new MusicStreamers_Factory(busProvider);
  }
}
