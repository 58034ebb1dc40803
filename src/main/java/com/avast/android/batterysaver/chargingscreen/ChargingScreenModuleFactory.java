package com.avast.android.batterysaver.chargingscreen;

import com.avast.android.charging.Charging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the controller again. After the first success, initialize() returns without
 * re-initializing.
 */
public final class ChargingScreenModuleFactory implements Factory<Charging> {
  private final ChargingScreenModule module;
  private final Provider<ChargingController> controllerProvider;

  @Override
  public Charging get() {
    return provideCharging();
  }


  public ChargingScreenModuleFactory(ChargingScreenModule module, Provider<ChargingController> controllerProvider) {  
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public Charging provideCharging() {    
    // Getting Charging runs initialize() on the controller. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCharging(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Charging> create(ChargingScreenModule module, Provider<ChargingController> controllerProvider) {    
    return new ChargingScreenModuleFactory(module, controllerProvider);  
  }
}
