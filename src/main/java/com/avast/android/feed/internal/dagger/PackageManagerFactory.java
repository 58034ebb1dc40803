package com.avast.android.feed.internal.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public PackageManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The PackageManager comes from the module, given the current Context. A null one throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providePackageManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new PackageManagerFactory(module, contextProvider);
  }
}
