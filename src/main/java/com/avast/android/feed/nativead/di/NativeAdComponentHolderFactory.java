package com.avast.android.feed.nativead.di;

import dagger.internal.Factory;

/**
 * Each get() creates a new holder, so any reuse depends on the caller's scope.
 */
public enum  NativeAdComponentHolderFactory implements Factory<NativeAdComponentHolder> {
  INSTANCE;

  @Override
  public NativeAdComponentHolder get() {
    return new NativeAdComponentHolder();
  }

  public static Factory<NativeAdComponentHolder> getFactory() {
    return INSTANCE;
  }
}
