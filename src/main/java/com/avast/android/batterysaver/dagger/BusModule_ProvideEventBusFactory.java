package com.avast.android.batterysaver.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Calls the module on every get(), which builds a new AndroidBus each time. A single bus exists
 * only through component scoping.
 */
public final class BusModule_ProvideEventBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideEventBusFactory(BusModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    return provideEventBus();
  }

  public Bus provideEventBus() {  
    Bus result = module.provideBus();
    // A null bus fails here, at provision time.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Bus> create(BusModule module) {  
      return new BusModule_ProvideEventBusFactory(module);
  }
}
