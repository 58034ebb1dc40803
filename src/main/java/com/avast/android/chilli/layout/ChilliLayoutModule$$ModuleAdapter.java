/*
 * Describes ChilliLayoutModule to the object graph: it lists ChilliLayoutHelper's members key as
 * injectable, creates the module, and maps three handler keys to bindings that call the matching
 * provide methods.
 */
package com.avast.android.chilli.layout;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import dagger.internal.ModuleAdapter;

import java.util.Map;

public final class ChilliLayoutModule$$ModuleAdapter extends ModuleAdapter<ChilliLayoutModule> {
  private static final String[] injectableTypes = { "members/" + ChilliLayoutHelper.class.getCanonicalName(), };
  private static final Class<?>[] staticInjections = {};
  private static final Class<?>[] includes = {};

  public ChilliLayoutModule$$ModuleAdapter() {
    // The overrides, complete and library flags are all false; complete false matches the module
    // annotation, so the @Application Context the helper needs may be bound elsewhere.
    super(injectableTypes, staticInjections, false, includes, false, false);
  }

  @Override
  protected ChilliLayoutModule newModule() {
    return new ChilliLayoutModule();
  }

  @Override
  public void getBindings(Map map) {
    // Each key must equal the string ChilliLayoutHelper$$InjectAdapter.attach requests, or linking
    // fails.
    map.put(ChilliViewHandler.class.getCanonicalName() + "<" + TextView.class.getCanonicalName() + ">", new ChilliLayoutModule$$ModuleAdapter$ProvideTextViewHandlerProvidesAdapter(module));
    map.put(ChilliViewHandler.class.getCanonicalName() + "<" + EditText.class.getCanonicalName() + ">", new ChilliLayoutModule$$ModuleAdapter$ProvideEditTextHandlerProvidesAdapter(module));
    map.put(ChilliViewHandler.class.getCanonicalName() + "<" + ToggleButton.class.getCanonicalName() + ">", new ChilliLayoutModule$$ModuleAdapter$ProvideToggleButtonHandlerProvidesAdapter(module));
  }
}
