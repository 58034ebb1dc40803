package com.avast.android.batterysaver.bus;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusFactory implements Factory<EventBus> {
  private final BusModule module;

  public BusFactory(BusModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Calls provideBus on every get(), and each call creates a new LoggingBus.
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(BusModule module) {
    return new BusFactory(module);
  }
}
