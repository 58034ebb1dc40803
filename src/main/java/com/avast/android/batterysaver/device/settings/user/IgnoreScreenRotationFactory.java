package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * One new IgnoreScreenRotation per get(). The constructor keeps the Context for the permission
 * check, and the publisher is injected after construction.
 */
public final class IgnoreScreenRotationFactory implements Factory<IgnoreScreenRotation> {
  private final MembersInjector<IgnoreScreenRotation> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreScreenRotationFactory(MembersInjector<IgnoreScreenRotation> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreScreenRotation get() {
    // A fresh Context is requested from the provider for each instance.
    return MembersInjectors.injectMembers(membersInjector, new IgnoreScreenRotation(contextProvider.get()));
  }

  public static Factory<IgnoreScreenRotation> create(MembersInjector<IgnoreScreenRotation> membersInjector, Provider<Context> contextProvider) {    return new IgnoreScreenRotationFactory(membersInjector, contextProvider);
  }
}
