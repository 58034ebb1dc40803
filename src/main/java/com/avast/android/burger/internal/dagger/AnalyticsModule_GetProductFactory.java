/*
 * Dagger Factory for the analytics Product: each get() resolves the Android Context and the
 * BurgerConfig from their Providers and passes them, in that order, to AnalyticsModule.getProduct.
 * Nothing is cached here, so every call asks the module again.
 */
package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.analytics.sender.proto.AnalyticsProto.Product;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_GetProductFactory implements Factory<Product> {
  private final AnalyticsModule module;
  private final Provider<Context> context;
  private final Provider<BurgerConfig> configProvider;

  public AnalyticsModule_GetProductFactory(AnalyticsModule module, Provider<Context> context, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Product get() {
    // Both providers are queried on every call, so the Product reflects the config current at that
    // moment.
    Product provided = module.getProduct(context.get(), configProvider.get());
    // A null Product is turned into an immediate NullPointerException instead of reaching
    // injection sites.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Product> create(AnalyticsModule module, Provider<Context> context, Provider<BurgerConfig> configProvider) {
    return new AnalyticsModule_GetProductFactory(module, context, configProvider);
  }
}
