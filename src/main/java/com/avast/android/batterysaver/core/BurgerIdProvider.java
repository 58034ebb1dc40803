package com.avast.android.batterysaver.core;

import com.avast.android.burger.BurgerConfig;

import javax.inject.Inject;

/**
 * Default implementation of {@link BurgerIdSource} which takes the id from {@link BurgerConfig}
 */
public final class BurgerIdProvider implements BurgerIdSource {

  private final String burgerId;

  @Override
  public String getBurgerId() {
    return burgerId;
  }

  @Inject
  public BurgerIdProvider(BurgerConfig config) {
    // Read once at construction; later config changes are not seen.
    this.burgerId = config.getBackendUrl();
  }
}
