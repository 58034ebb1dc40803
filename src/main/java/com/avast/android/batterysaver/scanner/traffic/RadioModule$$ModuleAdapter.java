/*
 * Describes RadioModule to Dagger's runtime. The members key of RadioChangeReceiver is its only
 * injection entry, with no static injections or included modules, and newModule builds a fresh
 * RadioModule each time it is called.
 */
package com.avast.android.batterysaver.scanner.traffic;

import dagger.internal.ModuleAdapter;

public final class RadioModule$$ModuleAdapter extends ModuleAdapter<RadioModule> {
  private static final String[] INJECTS = { "members/com.avast.android.batterysaver.receiver.RadioChangeReceiver" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public RadioModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  protected RadioModule newModule() {
    return new RadioModule();
  }
}
