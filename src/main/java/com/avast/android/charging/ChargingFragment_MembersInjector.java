package com.avast.android.charging;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChargingFragment_MembersInjector implements MembersInjector<ChargingFragment> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider;

  public ChargingFragment_MembersInjector(Provider<EventBus> mBusProvider,
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {
    this.mBusProvider = mBusProvider;
    this.mStartActivityIntentHolderProvider = mStartActivityIntentHolderProvider;
  }

  public static MembersInjector<ChargingFragment> create(Provider<EventBus> mBusProvider,
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {
    return new ChargingFragment_MembersInjector(mBusProvider, mStartActivityIntentHolderProvider);
  }

  @Override
  public void injectMembers(ChargingFragment instance) {
    injectMBus(instance, mBusProvider.get());
    // The bus is resolved at once. The holder is wrapped in DoubleCheck.lazy, so its provider runs
    // on the first get() and that instance is then kept.
    injectMStartActivityIntentHolder(instance, DoubleCheck.lazy(mStartActivityIntentHolderProvider));
  }

  /**
   * Static so that subclass injectors can reuse these setters for the inherited fields.
   */
  public static void injectMBus(ChargingFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMStartActivityIntentHolder(ChargingFragment instance,
      Lazy<StartActivityIntentHolder> mStartActivityIntentHolder) {
    instance.mStartActivityIntentHolder = mStartActivityIntentHolder;
  }
}
