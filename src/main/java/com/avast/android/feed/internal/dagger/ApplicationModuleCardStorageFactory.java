package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.feed.internal.CardPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModuleCardStorageFactory implements Factory<CardPreferences> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  @Override public CardPreferences get() {
    return createCardStorage();
  }


  public ApplicationModuleCardStorageFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null argument fails later, on the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public CardPreferences createCardStorage() {
    // Calls the module on every get(), creating a new storage each time; this factory caches
    // nothing. A null result throws instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCardStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardPreferences> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModuleCardStorageFactory(module, contextProvider);
  }
}
