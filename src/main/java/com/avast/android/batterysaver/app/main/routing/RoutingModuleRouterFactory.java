package com.avast.android.batterysaver.app.main.routing;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Router by delegating to RoutingModule. This factory does no caching itself.
 */
public final class RoutingModuleRouterFactory implements Factory<Router> {
  private final RoutingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DefaultRouter> routerProvider;

  public RoutingModuleRouterFactory(RoutingModule module, Provider<Context> contextProvider, Provider<DefaultRouter> routerProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public Router get() {  
    // Each call wraps routerProvider in a fresh DoubleCheck lazy, so every call builds a new
    // DefaultRouter. A null from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideRouter(contextProvider.get(), DoubleCheck.lazy(routerProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(RoutingModule module, Provider<Context> contextProvider, Provider<DefaultRouter> routerProvider) {  
      return new RoutingModuleRouterFactory(module, contextProvider, routerProvider);
  }
}
