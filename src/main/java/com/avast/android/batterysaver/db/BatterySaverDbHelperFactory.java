package com.avast.android.batterysaver.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new helper from the current Context and applies member injection; nothing is
 * cached here.
 */
public final class BatterySaverDbHelperFactory implements Factory<BatterySaverDbHelper> {
  private final MembersInjector<BatterySaverDbHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public BatterySaverDbHelperFactory(
      MembersInjector<BatterySaverDbHelper> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled, so a null argument can otherwise pass
    // unnoticed.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BatterySaverDbHelper get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BatterySaverDbHelper(contextProvider.get()));
  }

  public static Factory<BatterySaverDbHelper> create(
      MembersInjector<BatterySaverDbHelper> membersInjector, Provider<Context> contextProvider) {
    return new BatterySaverDbHelperFactory(membersInjector, contextProvider);
  }
}
