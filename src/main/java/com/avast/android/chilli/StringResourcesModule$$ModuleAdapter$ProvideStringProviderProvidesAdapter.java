/*
 * Dagger 1 binding that serves StringProvider by calling
 * StringResourcesModule.provideStringProvider with the application-qualified Context. attach must
 * resolve the Context binding before get or createStringProvider is called, and getDependencies
 * reports that binding so the graph can link it.
 */
package com.avast.android.chilli;

import android.content.Context;

import com.avast.android.dagger.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StringResourcesModule$$ModuleAdapter$ProvideStringProviderProvidesAdapter extends Binding<StringProvider> implements Provider<StringProvider> {
  private final StringResourcesModule module;
  private Binding<Context> context;

  public StringResourcesModule$$ModuleAdapter$ProvideStringProviderProvidesAdapter(StringResourcesModule module) {
    // The null members key means provided instances get no field injection; true marks the binding
    // singleton, and the last argument names the providing method.
    super("com.avast.android.chilli.StringProvider", null, true, String.valueOf(StringResourcesModule.class) + ".provideStringProvider()");
    this.module = module;
    setLibrary(false);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key format "@Qualifier()/Type" selects the Context bound under the Application
    // qualifier.
    context = (Binding<Context>) linker.requestBinding("@" + Application.class.getCanonicalName() + "()/" + Context.class.getCanonicalName(), StringResourcesModule.class);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public StringProvider get() {
    StringProvider result = module.provideStringProvider(context.get());
    return result;
  }

  public StringProvider createStringProvider() {
    return module.provideStringProvider(context.get());
  }
}
