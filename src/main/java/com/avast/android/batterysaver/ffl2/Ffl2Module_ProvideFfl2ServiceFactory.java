package com.avast.android.batterysaver.ffl2;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Ffl2Module_ProvideFfl2ServiceFactory implements Factory<FeedbackManager> {
  private final Ffl2Module module;

  private final Provider<Ffl2ServiceProvider> ffl2ServiceProvider;

  public Ffl2Module_ProvideFfl2ServiceFactory(
      Ffl2Module module, Provider<Ffl2ServiceProvider> ffl2ServiceProvider) {
    assert module != null;
    this.module = module;
    assert ffl2ServiceProvider != null;
    this.ffl2ServiceProvider = ffl2ServiceProvider;
  }

  @Override
  public FeedbackManager get() {
    // Getting the provider and calling provideFfl2Service triggers the one-time FeedbackManager
    // configuration on first use.
    return Preconditions.checkNotNull(
        module.provideFfl2Service(ffl2ServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackManager> create(
      Ffl2Module module, Provider<Ffl2ServiceProvider> ffl2ServiceProvider) {
    return new Ffl2Module_ProvideFfl2ServiceFactory(module, ffl2ServiceProvider);
  }
}
