/*
 * Registers RadioModule with Dagger, naming RadioChangeReceiver as its only members-injection
 * target, with no static injections or includes, and creating the module on request.
 */
package com.avast.android.batterysaver.receiver;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link RadioModule}.
 */
public final class RadioModule$$ModuleAdapter extends ModuleAdapter<RadioModule> {
  /**
   * The "members/" key lets the graph fill the receiver's fields instead of constructing it.
   */
  private static final String[] INJECTS = { "members/" + RadioChangeReceiver.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public RadioModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected RadioModule newModule() {
    return new RadioModule();
  }
}
