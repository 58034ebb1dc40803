package com.avast.android.batterysaver.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the tutorial preferences from the context provider by calling provideTutorialPreferences.
 */
public final class TutorialModule_ProvideSharedPreferenesForTutorialFactory implements Factory<SharedPreferences> {
  private final TutorialModule module;
  private final Provider<Context> contextProvider;

  public TutorialModule_ProvideSharedPreferenesForTutorialFactory(
      TutorialModule module, Provider<Context> contextProvider) {  
    // These asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    SharedPreferences provided = module.provideTutorialPreferences(contextProvider.get());
    // Turns a null result into an immediate NullPointerException here, rather than failing later
    // at the point of use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(
      TutorialModule module, Provider<Context> contextProvider) {
    return new TutorialModule_ProvideSharedPreferenesForTutorialFactory(module, contextProvider);
  }
}
