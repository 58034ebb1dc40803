package com.avast.android.charging;

import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE serves all callers. Each get() builds a new holder.
 */
public final class StartActivityIntentHolder_Factory implements Factory<StartActivityIntentHolder> {
  private static final StartActivityIntentHolder_Factory INSTANCE = new StartActivityIntentHolder_Factory();

  @Override
  public StartActivityIntentHolder get() {  
    return new StartActivityIntentHolder();
  }

  public static Factory<StartActivityIntentHolder> create() {
    return INSTANCE;
  }
}
