package com.avast.android.batterysaver.scanner.foreground;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AllApps with a EventBus taken from the provider at that moment.
 */
public final class AllApps_Factory implements Factory<AllApps> {
  private final Provider<EventBus> busProvider;
  
  public AllApps_Factory(Provider<EventBus> busProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails later, in get().
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public AllApps get() {  
    return new AllApps(busProvider.get());
  }

  public static Factory<AllApps> create(Provider<EventBus> busProvider) {
    return new AllApps_Factory(busProvider);
  }
}
