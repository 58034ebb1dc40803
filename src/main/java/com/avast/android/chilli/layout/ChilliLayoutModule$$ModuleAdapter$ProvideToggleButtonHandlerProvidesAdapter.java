/*
 * Binding for the key ChilliViewHandler<ToggleButton>; each get call forwards to the module's
 * provideToggleButtonHandler, and ChilliLayoutModule$$ModuleAdapter stores one instance under that
 * key.
 */
package com.avast.android.chilli.layout;

import android.widget.ToggleButton;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ChilliLayoutModule$$ModuleAdapter$ProvideToggleButtonHandlerProvidesAdapter extends Binding implements Provider {
  private final ChilliLayoutModule module;

  public ChilliLayoutModule$$ModuleAdapter$ProvideToggleButtonHandlerProvidesAdapter(ChilliLayoutModule module) {
    // Arguments: provide key, no members key, singleton flag true, and a label naming the module
    // method.
    super(ChilliViewHandler.class.getCanonicalName() + "<" + ToggleButton.class.getCanonicalName() + ">", null, true, String.valueOf(ChilliLayoutModule.class) +".provideToggleButtonHandler()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ChilliViewHandler get() {
    return module.provideToggleButtonHandler();
  }
}
