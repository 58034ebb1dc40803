package com.avast.android.batterysaver.scanner.consumption;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new XmlPowerProfileReader from the current Context on every get().
 */
public final class XmlPowerProfileReaderFactory implements Factory<XmlPowerProfileReader> {
  private final Provider<Context> contextProvider;

  
  @Override
  public XmlPowerProfileReader get() {
  	return createReader();
  }


  public XmlPowerProfileReaderFactory(Provider<Context> contextProvider)
    { 
      // Checked only when JVM assertions are enabled.
      assert contextProvider != null;
      this.contextProvider = contextProvider;
    }


  public XmlPowerProfileReader createReader() {
      return new XmlPowerProfileReader(contextProvider.get());
  }


  public static Factory<XmlPowerProfileReader> create(Provider<Context> contextProvider) {   
    return new XmlPowerProfileReaderFactory(contextProvider);
  }
}
