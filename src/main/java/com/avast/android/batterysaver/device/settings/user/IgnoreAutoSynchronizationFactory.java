package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new IgnoreAutoSynchronization on every get() and fills its injected fields before
 * returning it.
 */
public final class IgnoreAutoSynchronizationFactory implements Factory<IgnoreAutoSynchronization> {
  private final MembersInjector<IgnoreAutoSynchronization> membersInjector;

  public IgnoreAutoSynchronizationFactory(MembersInjector<IgnoreAutoSynchronization> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector is stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IgnoreAutoSynchronization get() {
    return MembersInjectors.injectMembers(membersInjector, new IgnoreAutoSynchronization());
  }

  public static Factory<IgnoreAutoSynchronization> create(MembersInjector<IgnoreAutoSynchronization> membersInjector) {    return new IgnoreAutoSynchronizationFactory(membersInjector);
  }
}
