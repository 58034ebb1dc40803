/*
 * Dagger factory held in one enum constant that builds a new NetworkParamsImpl on every get().
 */
package com.avast.android.batterysaver.core;

import dagger.internal.Factory;

public enum NetworkParamsImplFactory implements Factory<NetworkParamsImpl> {
  INSTANCE;

  @Override
  public NetworkParamsImpl get() {
    return new NetworkParamsImpl();
  }

  public static Factory<NetworkParamsImpl> getInstance() {
    return INSTANCE;
  }
}
