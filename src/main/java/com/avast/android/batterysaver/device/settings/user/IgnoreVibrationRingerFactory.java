package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a separate IgnoreVibrationRinger from a freshly provided Context and injects
 * the publisher before handing it out.
 */
public final class IgnoreVibrationRingerFactory implements Factory<IgnoreVibrationRinger> {
  private final MembersInjector<IgnoreVibrationRinger> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreVibrationRingerFactory(MembersInjector<IgnoreVibrationRinger> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Only checked with assertions enabled; a null Context provider otherwise fails in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreVibrationRinger get() {
    return MembersInjectors.injectMembers(membersInjector, new IgnoreVibrationRinger(contextProvider.get()));
  }

  public static Factory<IgnoreVibrationRinger> create(MembersInjector<IgnoreVibrationRinger> membersInjector, Provider<Context> contextProvider) {    return new IgnoreVibrationRingerFactory(membersInjector, contextProvider);
  }
}
