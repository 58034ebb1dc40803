package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new scheduler with its own alarmScheduled flag; nothing is cached here.
 */
public final class DrainingAppsAlarmSchedulerFactory implements Factory<DrainingAppsAlarmScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<Settings2> settingsProvider;
  
  public DrainingAppsAlarmSchedulerFactory(Provider<Context> contextProvider, Provider<Settings2> settingsProvider)  {  
    // Asserts run only when enabled; otherwise a null provider fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DrainingAppsAlarmScheduler get() {  
    return new DrainingAppsAlarmScheduler(contextProvider.get(), settingsProvider.get());
  }

  /**
   * Same result as get().
   */
  public DrainingAppsAlarmScheduler newScheduler() {
    return new DrainingAppsAlarmScheduler(contextProvider.get(), settingsProvider.get());
  }

  public static Factory<DrainingAppsAlarmScheduler> create(Provider<Context> contextProvider, Provider<Settings2> settingsProvider) {  
    return new DrainingAppsAlarmSchedulerFactory(contextProvider, settingsProvider);
  }

}
