package com.avast.android.batterysaver.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final  class BatterySaverDatabaseHelper_Factory implements Factory<BatterySaverDatabaseHelper> {
  private final MembersInjector<BatterySaverDatabaseHelper> membersInjector;
  private final Provider<Context> contextProvider;



  public BatterySaverDatabaseHelper_Factory(MembersInjector<BatterySaverDatabaseHelper> membersInjector, Provider<Context> contextProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;  }
  
  @Override
  public BatterySaverDatabaseHelper get() {    return newInstance();  }

  /**
   * Each call builds a new helper from the current Context and only then runs the members
   * injector, so injected fields are not yet set while the constructor runs.
   */
  public BatterySaverDatabaseHelper newInstance() {
    BatterySaverDatabaseHelper instance =
        new BatterySaverDatabaseHelper(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  }

  public static Factory<BatterySaverDatabaseHelper> create(MembersInjector<BatterySaverDatabaseHelper> membersInjector, Provider<Context> contextProvider) {      return new BatterySaverDatabaseHelper_Factory(membersInjector, contextProvider);
  }
}
