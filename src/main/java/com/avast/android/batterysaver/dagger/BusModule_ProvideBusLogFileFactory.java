package com.avast.android.batterysaver.dagger;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Each get() produces a new File and calls getDir again, with nothing cached.
 */
public final class BusModule_ProvideBusLogFileFactory implements Factory<File> {
  private final BusModule module;
  private final Provider<Context> contextProvider;

  public BusModule_ProvideBusLogFileFactory(BusModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {  
    return provideBusLogFile();
  }

  public File provideBusLogFile() {  
    File result = module.provideBusLogFile(contextProvider.get());
    // A null from the module method is turned into an exception here instead of reaching the
    // injection site.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<File> create(BusModule module, Provider<Context> contextProvider) {  
      return new BusModule_ProvideBusLogFileFactory(module, contextProvider);
  }
}
