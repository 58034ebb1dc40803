package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() takes a fresh Context from its provider, constructs a new IgnoreMobileData, then
 * injects its fields.
 */
public final class IgnoreMobileDataFactory implements Factory<IgnoreMobileData> {
  private final MembersInjector<IgnoreMobileData> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreMobileDataFactory(MembersInjector<IgnoreMobileData> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreMobileData get() {
    // Construction precedes injection, so the publisher is null inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreMobileData(contextProvider.get()));
  }

  public static Factory<IgnoreMobileData> create(MembersInjector<IgnoreMobileData> membersInjector, Provider<Context> contextProvider) {    return new IgnoreMobileDataFactory(membersInjector, contextProvider);
  }
}
