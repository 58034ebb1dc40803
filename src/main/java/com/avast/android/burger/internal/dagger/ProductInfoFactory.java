package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.AnalyticsProto.ProductInfo;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get fetches context and config, then builds a new ProductInfo. A missing product version
 * makes get throw IllegalArgumentException.
 */
public final class ProductInfoFactory implements Factory<ProductInfo> {
  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BurgerConfig> burgerProvider;

  public ProductInfoFactory(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<BurgerConfig> burgerProvider) {
    // These asserts only run with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
  }

  @Override
  public ProductInfo get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProductInfo(contextProvider.get(), burgerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfo> create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<BurgerConfig> burgerProvider) {
    return new ProductInfoFactory(module, contextProvider, burgerProvider);
  }
}
