/*
 * Registers LearningModule with Dagger, listing four classes whose fields the graph may inject, no
 * static injections or included modules, and creating a fresh module on request.
 */
package com.avast.android.batterysaver.app.learning;

import dagger.internal.ModuleAdapter;

/**
 * Dagger adapter for {@link LearningModule}.
 */
public final class LearningModule$$ModuleAdapter extends ModuleAdapter<LearningModule> {
  /**
   * One "members/" key per class in the module's injects list, in the same order, so the graph
   * treats each as a members-injection target.
   */
  private static final String[] INJECTS = { "members/" + LearningActivity.class.getCanonicalName(), "members/" + LearningHelper.class.getCanonicalName(), "members/" + LocationServicesFragment.class.getCanonicalName(), "members/" + SmartProfilesFragment.class.getCanonicalName(),  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LearningModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected LearningModule newModule() {
    return new LearningModule();
  }
}
