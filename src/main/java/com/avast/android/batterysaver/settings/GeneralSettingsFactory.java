package com.avast.android.batterysaver.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new GeneralSettingsImpl on each get() from the provided Context. No caching happens
 * here.
 */
public final class GeneralSettingsFactory implements Factory<GeneralSettingsImpl> {
  private final Provider<Context> contextProvider;  

  public GeneralSettingsFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralSettingsImpl get() {  
    return new GeneralSettingsImpl(contextProvider.get());
  }

  public static Factory<GeneralSettingsImpl> newInstance(Provider<Context> contextProvider) {  
    return new GeneralSettingsFactory(contextProvider);
  }
}
