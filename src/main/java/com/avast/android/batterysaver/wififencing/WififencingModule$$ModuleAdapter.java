/*
 * Dagger 1 adapter for WififencingModule. It declares member injection for WififenceManager and
 * WifiScanService, with no static injections or includes. It marks the module incomplete,
 * non-overriding and non-library, and creates the module instance for the graph.
 */
package com.avast.android.batterysaver.wififencing;

import dagger.internal.ModuleAdapter;

public final class WififencingModule$$ModuleAdapter extends ModuleAdapter<WififencingModule> {
  private static final String[] INJECTS = { 
      "members/" + WififenceManager.class.getCanonicalName(),
      "members/" + WifiScanService.class.getCanonicalName(), };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public WififencingModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected WififencingModule newModule() {
    return new WififencingModule();
  }
}
