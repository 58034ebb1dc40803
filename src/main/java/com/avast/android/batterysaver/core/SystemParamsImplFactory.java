/*
 * Dagger factory that builds a new SystemParamsImpl on each get call. It takes a PackageManager
 * and a Context from their providers, passes them to the constructor and then runs the members
 * injector over the new object before returning it. The static create method wraps the three
 * inputs in a factory.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SystemParamsImplFactory implements Factory<SystemParamsImpl> {
  private final MembersInjector<SystemParamsImpl> systemParamsImplMembersInjector;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<Context> contextProvider;

  public SystemParamsImplFactory(
      MembersInjector<SystemParamsImpl> systemParamsImplMembersInjector,
      Provider<PackageManager> packageManagerProvider,
      Provider<Context> contextProvider) {
    // These null checks are Java asserts, which take effect only when assertions are enabled at
    // run time.
    assert systemParamsImplMembersInjector != null;
    this.systemParamsImplMembersInjector = systemParamsImplMembersInjector;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemParamsImpl get() {
    // The providers are asked again on every call, so each instance gets whatever they yield at
    // that moment.
    return MembersInjectors.injectMembers(
        systemParamsImplMembersInjector,
        new SystemParamsImpl(packageManagerProvider.get(), contextProvider.get()));
  }

  public static Factory<SystemParamsImpl> create(
      MembersInjector<SystemParamsImpl> systemParamsImplMembersInjector,
      Provider<PackageManager> packageManagerProvider,
      Provider<Context> contextProvider) {
    return new SystemParamsImplFactory(
        systemParamsImplMembersInjector, packageManagerProvider, contextProvider);
  }
}
