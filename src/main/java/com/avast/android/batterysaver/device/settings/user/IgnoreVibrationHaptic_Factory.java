package com.avast.android.batterysaver.device.settings.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IgnoreVibrationHaptic from the provided context on each call, then fills its injected
 * fields.
 */
public final class IgnoreVibrationHaptic_Factory implements Factory<IgnoreVibrationHaptic> {
  private final MembersInjector<IgnoreVibrationHaptic> membersInjector;
  private final Provider<Context> contextProvider;

  public IgnoreVibrationHaptic_Factory(MembersInjector<IgnoreVibrationHaptic> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoreVibrationHaptic get() {  
    // The publisher is still null here; calling setHapticFeedbackEnabled before the next line
    // would throw a NullPointerException.
    IgnoreVibrationHaptic haptic = new IgnoreVibrationHaptic(contextProvider.get());
    membersInjector.injectMembers(haptic);
    return haptic;
  }

  public static Factory<IgnoreVibrationHaptic> create(MembersInjector<IgnoreVibrationHaptic> membersInjector, Provider<Context> contextProvider) {    
    return new IgnoreVibrationHaptic_Factory(membersInjector, contextProvider);
  }
}
