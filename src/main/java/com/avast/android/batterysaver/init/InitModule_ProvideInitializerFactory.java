/*
 * Dagger factory that gets an Initializer by calling the module's provider method each time get
 * runs, so this class caches nothing.
 */
package com.avast.android.batterysaver.init;

import dagger.internal.Factory;

public final class InitModule_ProvideInitializerFactory implements Factory<Initializer> {
  private final InitModule module;

  public InitModule_ProvideInitializerFactory(InitModule module) {
    // This check runs only when the JVM has assertions enabled, so a null module otherwise
    // surfaces later as a failure in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Initializer get() {
    Initializer initializer = module.provideInitializer();
    // The provider method is not marked nullable, so a null result fails here instead of reaching
    // an injection site.
    if (initializer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return initializer;
  }

  public static Factory<Initializer> create(InitModule module) {
    return new InitModule_ProvideInitializerFactory(module);
  }
}
