package com.avast.android.batterysaver.adc;

import com.avast.android.batterysaver.core.NotificationCenterExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's single extension instance to the set binding.
 */
public final class AdcModuleFactory implements Factory<NotificationCenterExtension> {
  private final AdcModule module;

  public AdcModuleFactory(AdcModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationCenterExtension get() {
    // Throws NullPointerException if the module returns null, because the provider is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCenterExtension> create(AdcModule module) {
    return new AdcModuleFactory(module);
  }
}
