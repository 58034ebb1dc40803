package com.avast.android.account.internal.dagger;

import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get. A null identity provider becomes a NullPointerException; reuse
 * comes from DoubleCheck in the component.
 */
public final class ConfigFactory implements Factory<FeedbackManager> {
  private final AvastAccountModule module;

  public ConfigFactory(AvastAccountModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public FeedbackManager get() {    
    return Preconditions.checkNotNull(
        module.provideConfig(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackManager> create(AvastAccountModule module) {
    return new ConfigFactory(module);
  }
}
