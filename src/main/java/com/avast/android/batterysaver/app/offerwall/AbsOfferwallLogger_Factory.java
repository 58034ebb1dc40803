package com.avast.android.batterysaver.app.offerwall;

import dagger.internal.Factory;

/**
 * Stateless factory shared as one enum constant. Each get() still returns a new logger.
 */
public enum AbsOfferwallLogger_Factory implements Factory<AbsOfferwallLogger> {
  INSTANCE;

  @Override
  public AbsOfferwallLogger get() {  
    return new AbsOfferwallLogger();  
  }

  public static Factory<AbsOfferwallLogger> create() {  
    return INSTANCE;
  }
}
