/*
 * Dagger 1 binding that builds StringResources with its no-argument constructor. The false flag
 * marks it non-singleton, so each get creates a new instance.
 */
package com.avast.android.chilli;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class StringResources$$InjectAdapter extends Binding<StringResources> implements Provider<StringResources> {
  public StringResources$$InjectAdapter() {
    super(StringResources.class.getCanonicalName(), "members/" + StringResources.class.getCanonicalName(), false, StringResources.class);
  }

  @Override
  public StringResources get() {
    StringResources result = createStringResources();
    return result;
  }

  public StringResources createStringResources() {
    return new StringResources();
  }
}
