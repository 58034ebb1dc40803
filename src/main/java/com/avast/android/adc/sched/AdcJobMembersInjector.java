package com.avast.android.adc.sched;

import com.avast.android.adc.api.AdcSender;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AdcJob.mAdcSender from the given provider.
 */
public final class AdcJobMembersInjector implements MembersInjector<AdcJob> {
  private final Provider<AdcSender> senderProvider;

  public AdcJobMembersInjector(Provider<AdcSender> senderProvider) {
    // The assert only runs with assertions enabled. Otherwise a null provider is accepted and
    // fails later at get().
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  @Override
  public void injectMembers(AdcJob instance) {
    injectSender(instance);
  }

  public static MembersInjector<AdcJob> create(Provider<AdcSender> senderProvider) {
    return new AdcJobMembersInjector(senderProvider);
  }

  /**
   * A null job is rejected with NullPointerException before the provider is asked for anything.
   */
  public void injectSender(AdcJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAdcSender = senderProvider.get();
  }
}
