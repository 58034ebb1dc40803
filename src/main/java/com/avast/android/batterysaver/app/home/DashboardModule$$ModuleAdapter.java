/*
 * Describes DashboardModule to Dagger: the home activity and five fragments it may inject, no
 * static injections or includes, and the module flags. It builds a new module instance on each
 * request from the graph.
 */
package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.app.home.dialog.ProfileDetectedFragment;
import com.avast.android.batterysaver.app.home.dialog.ProfileLocationFragment;
import com.avast.android.batterysaver.app.home.dialog.TimePickerFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link DashboardModule}.
 */
public final class DashboardModule$$ModuleAdapter extends ModuleAdapter<DashboardModule> {
  /**
   * The "members/" prefix asks Dagger to fill fields of instances the platform creates, not to
   * construct them; entries follow the order of the module's injects list.
   */
  private static final String[] INJECTS = { "members/" + HomeActivity.class.getCanonicalName(), "members/" + ProfileDetectedFragment.class.getCanonicalName(), "members/" + ProfileLocationFragment.class.getCanonicalName(), "members/" + ProfileMapFragment.class.getCanonicalName(), "members/" + ProfileWifiListFragment.class.getCanonicalName(), "members/" + TimePickerFragment.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public DashboardModule$$ModuleAdapter() {
    // Not overriding and not a library, matching the annotation's defaults, and not complete,
    // matching complete = false, so bindings missing here may come from other modules.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected DashboardModule newModule() {
    return new DashboardModule();
  }
}
