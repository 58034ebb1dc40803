package com.avast.android.batterysaver.device.settings.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds IgnoreAutoSynchronization with its no-argument constructor, then fills its injected
 * fields on each call.
 */
public final class IgnoreAutoSynchronization_Factory implements Factory<IgnoreAutoSynchronization> {
  private final MembersInjector<IgnoreAutoSynchronization> membersInjector;

  public IgnoreAutoSynchronization_Factory(MembersInjector<IgnoreAutoSynchronization> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IgnoreAutoSynchronization get() {  
    // Injected fields stay unset until the next line runs, so the constructor cannot use them.
    IgnoreAutoSynchronization synchronization = new IgnoreAutoSynchronization();
    membersInjector.injectMembers(synchronization);
    return synchronization;
  }

  public static Factory<IgnoreAutoSynchronization> create(MembersInjector<IgnoreAutoSynchronization> membersInjector) {    
    return new IgnoreAutoSynchronization_Factory(membersInjector);
  }
}
