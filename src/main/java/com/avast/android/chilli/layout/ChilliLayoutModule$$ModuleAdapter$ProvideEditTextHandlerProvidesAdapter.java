/*
 * Binding for the key ChilliViewHandler<EditText>; each get call forwards to the module's
 * provideEditTextHandler, and ChilliLayoutModule$$ModuleAdapter stores one instance under that
 * key.
 */
package com.avast.android.chilli.layout;

import android.widget.EditText;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ChilliLayoutModule$$ModuleAdapter$ProvideEditTextHandlerProvidesAdapter extends Binding implements Provider {
  private final ChilliLayoutModule module;

  public ChilliLayoutModule$$ModuleAdapter$ProvideEditTextHandlerProvidesAdapter(ChilliLayoutModule module) {
    // Arguments: provide key, no members key, singleton flag true, and a label naming the module
    // method.
    super(ChilliViewHandler.class.getCanonicalName() + "<" + EditText.class.getCanonicalName() + ">", null, true, String.valueOf(ChilliLayoutModule.class) +".provideEditTextHandler()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ChilliViewHandler get() {
    return module.provideEditTextHandler();
  }
}
