package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Does no caching: every get() builds a new RunningAppsAlertPolicy. Sharing one instance needs a
 * caching wrapper around this factory.
 */
public final class RunningAppsAlertPolicyFactory
  implements Factory<RunningAppsAlertPolicy>
{
  private final Provider<Settings2> settingsProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DevSettings> devSettingsProvider;

  public RunningAppsAlertPolicy createInstance()
  {
    return new RunningAppsAlertPolicy(this.settingsProvider.get(), this.eventBusProvider.get(), this.devSettingsProvider.get());
  }

  public static Factory<RunningAppsAlertPolicy> create(Provider<Settings2> settingsProvider, Provider<EventBus> eventBusProvider, Provider<DevSettings> devSettingsProvider)
  {
    return new RunningAppsAlertPolicyFactory(settingsProvider, eventBusProvider, devSettingsProvider);
  }

  @Override
  public RunningAppsAlertPolicy get()
  {
    return createInstance();
  }

  /**
   * The null checks are asserts and only run when assertions are enabled.
   */
  public RunningAppsAlertPolicyFactory(Provider<Settings2> settingsProvider, Provider<EventBus> eventBusProvider, Provider<DevSettings> devSettingsProvider)
  {
    assert(settingsProvider != null);
    this.settingsProvider = settingsProvider;
    assert(eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert(devSettingsProvider != null);
    this.devSettingsProvider = devSettingsProvider;
  }
}
