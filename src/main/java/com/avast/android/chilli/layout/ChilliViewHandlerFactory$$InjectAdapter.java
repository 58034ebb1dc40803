package com.avast.android.chilli.layout;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * There is no MembersInjector because the factory has no injected fields. get() only calls the
 * no-argument constructor.
 */
public final class ChilliViewHandlerFactory$$InjectAdapter extends Binding implements Provider {

  public ChilliViewHandlerFactory$$InjectAdapter() {
    // true marks the binding singleton, matching @Singleton, so the graph hands out one shared
    // factory.
    super(ChilliViewHandlerFactory.class.getCanonicalName(), "members/" + ChilliViewHandlerFactory.class.getCanonicalName(), true, ChilliViewHandlerFactory.class);
  }

  /**
   * This method is invoked to create a new instance of the {@link
   * ChilliViewHandlerFactory} and inject its fields according
   * to the JIT rules of the JSR-330 specification.
   */
  @Override
  public ChilliViewHandlerFactory get() {
    return new ChilliViewHandlerFactory();
  }
}
