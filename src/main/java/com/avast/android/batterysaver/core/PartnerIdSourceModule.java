/*
 * Dagger factory held in an enum singleton; each get() returns a new PartnerIdSource, and all of
 * them read the same static partner id.
 */
package com.avast.android.batterysaver.core;

import dagger.internal.Factory;

public enum PartnerIdSourceModule implements Factory<PartnerIdSource> {
  INSTANCE;

  @Override
  public PartnerIdSource get() {
    return new PartnerIdSource();
  }

  public static Factory<PartnerIdSource> create() {
    return INSTANCE;
  }
}
