package com.avast.android.batterysaver.promo.adfeed;

import dagger.internal.Factory;

public enum ShepherdService_Factory implements Factory {
  INSTANCE;

  @Override
  public Object get() {
    return create();
  }

  /**
   * Builds a new instance on every call; the enum itself holds no state.
   */
  public ShepherdService create() {
    return new ShepherdService();
  }

  public static Factory<ShepherdService> getFactory() {
    return INSTANCE;
  }
}
