/*
 * Binding for the key ChilliViewHandler<TextView>; each get call forwards to the module's
 * provideTextViewHandler, and ChilliLayoutModule$$ModuleAdapter stores one instance under that
 * key.
 */
package com.avast.android.chilli.layout;

import android.widget.TextView;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ChilliLayoutModule$$ModuleAdapter$ProvideTextViewHandlerProvidesAdapter extends Binding implements Provider {
  private final ChilliLayoutModule module;

  public ChilliLayoutModule$$ModuleAdapter$ProvideTextViewHandlerProvidesAdapter(ChilliLayoutModule module) {
    // Arguments: provide key, no members key, singleton flag true, and a label naming the module
    // method.
    super(ChilliViewHandler.class.getCanonicalName() + "<" + TextView.class.getCanonicalName() + ">", null, true, String.valueOf(ChilliLayoutModule.class) +".provideTextViewHandler()");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ChilliViewHandler get() {
    return module.provideTextViewHandler();
  }
}
