/*
 * Creates a SafeguardConfig by constructing one and running the supplied members injector on it
 * before returning it; each get() yields a new instance.
 */
package com.avast.android.notification.internal.push;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SafeguardConfigFactory implements Factory<SafeguardConfig> {
  private final MembersInjector<SafeguardConfig> membersInjector;

  public SafeguardConfigFactory(MembersInjector<SafeguardConfig> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SafeguardConfig get() {  
    // injectMembers returns the same instance it was given, after the injector has filled its
    // fields.
    return MembersInjectors.injectMembers(membersInjector, new SafeguardConfig());
  }

  public static Factory<SafeguardConfig> create(MembersInjector<SafeguardConfig> membersInjector) {  
    return new SafeguardConfigFactory(membersInjector);
  }
}
