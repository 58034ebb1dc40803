package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Each get() builds a new DefaultProfiles and takes a fresh stream from every provider; this
 * factory keeps no instance.
 */
public final class DefaultProfilesFactory implements Factory<DefaultProfiles>  {
  private final Provider<InputStream> defaultStreamProvider;

  private final Provider<InputStream> homeStreamProvider;

  private final Provider<InputStream> workStreamProvider;

  private final Provider<InputStream> nightStreamProvider;

  private final Provider<InputStream> superSavingStreamProvider;

  private final Provider<InputStream> disabledStreamProvider;

  public DefaultProfilesFactory(
      Provider<InputStream> defaultStreamProvider, 
      Provider<InputStream> homeStreamProvider, 
      Provider<InputStream> workStreamProvider, 
      Provider<InputStream> nightStreamProvider, 
      Provider<InputStream> superSavingStreamProvider, 
      Provider<InputStream> disabledStreamProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later in
    // get().
    assert defaultStreamProvider != null;
    this.defaultStreamProvider = defaultStreamProvider;
    assert homeStreamProvider != null;
    this.homeStreamProvider = homeStreamProvider;
    assert workStreamProvider != null;
    this.workStreamProvider = workStreamProvider;
    assert nightStreamProvider != null;
    this.nightStreamProvider = nightStreamProvider;
    assert superSavingStreamProvider != null;
    this.superSavingStreamProvider = superSavingStreamProvider;
    assert disabledStreamProvider != null;
    this.disabledStreamProvider = disabledStreamProvider;
  }

  @Override
  public DefaultProfiles get() {  
    // The order must match the constructor. All six are InputStream, so a swap would compile but
    // load the wrong profile under a type.
    return new DefaultProfiles(
        defaultStreamProvider.get(), 
        homeStreamProvider.get(), 
        workStreamProvider.get(), 
        nightStreamProvider.get(), 
        superSavingStreamProvider.get(), 
        disabledStreamProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers get the Factory interface type.
   */
  public static Factory<DefaultProfiles> create(
      Provider<InputStream> defaultStreamProvider, 
      Provider<InputStream> homeStreamProvider, 
      Provider<InputStream> workStreamProvider, 
      Provider<InputStream> nightStreamProvider, 
      Provider<InputStream> superSavingStreamProvider, 
      Provider<InputStream> disabledStreamProvider) {  
    return new DefaultProfilesFactory(
        defaultStreamProvider, 
        homeStreamProvider, 
        workStreamProvider, 
        nightStreamProvider, 
        superSavingStreamProvider, 
        disabledStreamProvider);
  }
}
