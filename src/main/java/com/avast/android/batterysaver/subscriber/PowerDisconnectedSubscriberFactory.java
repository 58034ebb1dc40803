package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerDisconnectedSubscriberFactory implements Factory<PowerDisconnectedSubscriber> {
  private final Provider<Settings2> settingsProvider;

  public PowerDisconnectedSubscriberFactory(Provider<Settings2> settingsProvider) {  
    // Runs only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PowerDisconnectedSubscriber get() {  
    return new PowerDisconnectedSubscriber(settingsProvider.get());
  }

  public static Factory<PowerDisconnectedSubscriber> create(Provider<Settings2> settingsProvider) {  
    return new PowerDisconnectedSubscriberFactory(settingsProvider);
  }
}
