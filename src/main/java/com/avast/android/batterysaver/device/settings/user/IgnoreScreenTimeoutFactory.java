package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Constructs IgnoreScreenTimeout with a provided Context and then injects it; each get() yields a
 * separate instance.
 */
public final class IgnoreScreenTimeoutFactory implements Factory<IgnoreScreenTimeout> {
  private final MembersInjector<IgnoreScreenTimeout> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenTimeoutFactory(MembersInjector<IgnoreScreenTimeout> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenTimeout get() {
    // The instance returned is the one passed in, now with its publisher set.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreScreenTimeout(contextProvider.get()));
  }

  public static Factory<IgnoreScreenTimeout> create(MembersInjector<IgnoreScreenTimeout> membersInjector, Provider<Context> contextProvider) {    return new IgnoreScreenTimeoutFactory(membersInjector, contextProvider);
  }
}
