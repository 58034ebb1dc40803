/*
 * Dagger 1 adapter that describes StringResourcesModule to the graph: no member-injection entry
 * points, static injection for StringResources, ChilliLayoutModule included, and incomplete,
 * non-library settings.
 */
package com.avast.android.chilli;

import com.avast.android.chilli.layout.ChilliLayoutModule;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

public final class StringResourcesModule$$ModuleAdapter extends ModuleAdapter<StringResourcesModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { StringResources.class, };
  private static final Class<?>[] INCLUDES = { ChilliLayoutModule.class, };

  public StringResourcesModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override protected StringResourcesModule newModule() {
    return new StringResourcesModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map) {
    // The only binding here; its plain type-name key matches the key
    // StringResources$$StaticInjection requests.
    map.put("com.avast.android.chilli.StringProvider", new StringResourcesModule$$ModuleAdapter$ProvideStringProviderProvidesAdapter((StringResourcesModule) module));
  }
}
