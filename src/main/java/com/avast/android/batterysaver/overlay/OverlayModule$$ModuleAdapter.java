/*
 * Registers OverlayModule with Dagger, naming the overlay service as its only members-injection
 * target, with no static injections or includes, and creating the module on request.
 */
package com.avast.android.batterysaver.overlay;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link OverlayModule}.
 */
public final class OverlayModule$$ModuleAdapter extends ModuleAdapter<OverlayModule> {
  /**
   * The "members/" key lets the graph fill the service's fields instead of constructing it.
   */
  private static final String[] INJECTS = { "members/" + OverlayService.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public OverlayModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected OverlayModule newModule() {
    return new OverlayModule();
  }
}
