package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.settings.DevSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Does no caching: every get() builds a new FileSizeChecker. Sharing one instance needs a caching
 * wrapper around this factory.
 */
public final class FileSizeCheckerFactory
  implements Factory<FileSizeChecker>
{
  private final Provider<DevSettings> settingsProvider;

  public FileSizeChecker createChecker()
  {
    return new FileSizeChecker(this.settingsProvider.get());
  }

  public static Factory<FileSizeChecker> create(Provider<DevSettings> settingsProvider)
  {
    return new FileSizeCheckerFactory(settingsProvider);
  }

  @Override
  public FileSizeChecker get()
  {
    return createChecker();
  }

  public FileSizeCheckerFactory(Provider<DevSettings> settingsProvider)
  {
    // Requires a non-null provider, but this is only checked when assertions are enabled.
    assert(settingsProvider != null);
    this.settingsProvider = settingsProvider;
  }
}
