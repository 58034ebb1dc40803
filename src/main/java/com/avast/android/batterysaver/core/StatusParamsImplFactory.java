/*
 * Dagger factory that builds a StatusParamsImpl from the package manager provider.
 */
package com.avast.android.batterysaver.core;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusParamsImplFactory implements Factory<StatusParamsImpl> {
  private final Provider<PackageManager> packageManagerProvider;

  public StatusParamsImplFactory(Provider<PackageManager> packageManagerProvider) {
    // This is only checked when Java assertions are enabled; otherwise a null provider fails at
    // the first get.
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public StatusParamsImpl get() {
    // Makes a new instance on each call; an instance holds no state beyond its package manager.
    return new StatusParamsImpl(packageManagerProvider.get());
  }

  public static Factory<StatusParamsImpl> create(Provider<PackageManager> packageManagerProvider) {
    return new StatusParamsImplFactory(packageManagerProvider);
  }
}
