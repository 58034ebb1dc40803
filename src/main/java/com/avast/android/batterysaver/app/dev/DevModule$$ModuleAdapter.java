/*
 * Tells Dagger's object graph which classes DevModule lets it inject, with no static injections or
 * included modules, and creates the module whenever the graph asks for one.
 */
package com.avast.android.batterysaver.app.dev;

import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link DevModule}.
 */
public final class DevModule$$ModuleAdapter extends ModuleAdapter<DevModule> {
  /**
   * Each key is "members/" plus a canonical class name, Dagger's key for injecting an existing
   * instance's fields rather than providing a new one.
   */
  private static final String[] INJECTS = { "members/" + DevForceStopActivity.class.getCanonicalName(), "members/" + WifiNetworksActivity.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public DevModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected DevModule newModule() {
    return new DevModule();
  }
}
