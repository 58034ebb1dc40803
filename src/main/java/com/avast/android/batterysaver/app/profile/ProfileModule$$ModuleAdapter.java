/*
 * Registers ProfileModule with Dagger: three classes whose fields it may inject, including a task
 * from the dialog package, no static injections or includes, and a new module on each request.
 */
package com.avast.android.batterysaver.app.profile;

import com.avast.android.batterysaver.app.profile.dialog.LoadConfiguredWifiListTask;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link ProfileModule}.
 */
public final class ProfileModule$$ModuleAdapter extends ModuleAdapter<ProfileModule> {
  /**
   * Keys pair "members/" with each canonical class name, matching the injects list of
   * ProfileModule entry for entry.
   */
  private static final String[] INJECTS = { "members/" + LoadConfiguredWifiListTask.class.getCanonicalName(), "members/" + ProfileActivity.class.getCanonicalName(), "members/" + ProfileListAdapter.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ProfileModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected ProfileModule newModule() {
    return new ProfileModule();
  }
}
