package com.avast.android.batterysaver.profile;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Dagger factory for BuiltInProfileFactory. The five stream providers are positional, so swapping
 * two of them silently hands the wrong stream to the wrong constructor parameter.
 */
public final class BuiltInProfileFactory_Factory implements Factory<BuiltInProfileFactory> {
  private final Provider<InputStream> firstStreamProvider;

  private final Provider<InputStream> secondStreamProvider;

  private final Provider<InputStream> thirdStreamProvider;

  private final Provider<InputStream> fourthStreamProvider;

  private final Provider<InputStream> fifthStreamProvider;

  public BuiltInProfileFactory_Factory(
      Provider<InputStream> firstStreamProvider,
      Provider<InputStream> secondStreamProvider,
      Provider<InputStream> thirdStreamProvider,
      Provider<InputStream> fourthStreamProvider,
      Provider<InputStream> fifthStreamProvider) {
    // These asserts run only when assertions are enabled, so a null provider may get through and
    // fail later, in get().
    assert firstStreamProvider != null;
    this.firstStreamProvider = firstStreamProvider;
    assert secondStreamProvider != null;
    this.secondStreamProvider = secondStreamProvider;
    assert thirdStreamProvider != null;
    this.thirdStreamProvider = thirdStreamProvider;
    assert fourthStreamProvider != null;
    this.fourthStreamProvider = fourthStreamProvider;
    assert fifthStreamProvider != null;
    this.fifthStreamProvider = fifthStreamProvider;
  }

  /**
   * Every call pulls a new stream from each provider and builds a new BuiltInProfileFactory;
   * nothing is cached here.
   */
  @Override
  public BuiltInProfileFactory get() {
    return new BuiltInProfileFactory(
        firstStreamProvider.get(),
        secondStreamProvider.get(),
        thirdStreamProvider.get(),
        fourthStreamProvider.get(),
        fifthStreamProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static Factory<BuiltInProfileFactory> create(
      Provider<InputStream> firstStreamProvider,
      Provider<InputStream> secondStreamProvider,
      Provider<InputStream> thirdStreamProvider,
      Provider<InputStream> fourthStreamProvider,
      Provider<InputStream> fifthStreamProvider) {
    return new BuiltInProfileFactory_Factory(
        firstStreamProvider,
        secondStreamProvider,
        thirdStreamProvider,
        fourthStreamProvider,
        fifthStreamProvider);
  }
}
