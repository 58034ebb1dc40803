/*
 * Fills the static StringResources.sStringProvider field. attach must run first to request the
 * StringProvider binding from the linker; inject then copies that binding's instance into the
 * field.
 */
package com.avast.android.chilli;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

public final class StringResources$$StaticInjection extends StaticInjection {
  private Binding<StringProvider> stringProviderBinding;

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    stringProviderBinding = (Binding<StringProvider>) linker.requestBinding("com.avast.android.chilli.StringProvider", StringResources.class);
  }

  @Override public void inject() {
    StringResources.sStringProvider = stringProviderBinding.get();
  }
}
