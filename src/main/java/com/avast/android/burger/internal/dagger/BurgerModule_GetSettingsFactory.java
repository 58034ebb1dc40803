/*
 * Dagger Factory that creates Settings from the Android Context via BurgerModule.getSettings,
 * resolving the Context on each get() call.
 */
package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.burger.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BurgerModule_GetSettingsFactory implements Factory<Settings> {
  private final BurgerModule module;
  private final Provider<Context> context;

  /**
   * Asserts are checked only when assertions are enabled; otherwise null inputs surface later in
   * get().
   */
  public BurgerModule_GetSettingsFactory(BurgerModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public Settings get() {
    Settings provided = module.getSettings(context.get());
    // A null Settings object is turned into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Settings> create(BurgerModule module, Provider<Context> context) {
    return new BurgerModule_GetSettingsFactory(module, context);
  }
}
