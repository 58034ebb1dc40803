/*
 * Dagger members injector that fills TrafficCheckActivity's event bus, music stream monitor and
 * settings fields. injectMembers first runs the injector for the Activity supertype, then takes
 * one value from each stored provider and writes it straight into the instance, so those fields
 * must be visible from this package. create is the static factory and forwards its four arguments
 * to the constructor in the same order.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import android.app.Activity;

import com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the bus, the music monitor and the settings of the developer traffic check screen, after the Activity supertype.
 */
public final class TrafficCheckActivity_MembersInjector implements MembersInjector<TrafficCheckActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<MusicStreamMonitor> musicStreamMonitorProvider;
  private final Provider<Settings2> settingsProvider;

  public TrafficCheckActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<EventBus> busProvider, Provider<MusicStreamMonitor> musicStreamMonitorProvider, Provider<Settings2> settingsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert musicStreamMonitorProvider != null;
    this.musicStreamMonitorProvider = musicStreamMonitorProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(TrafficCheckActivity instance) {
    // The null check comes before the supertype call, so a null instance never reaches the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so whatever the Activity injector sets is in place before
    // the screen's own fields are written.
    supertypeInjector.injectMembers(instance);
    instance.mBus = busProvider.get();
    instance.mMusicStreamMonitor = musicStreamMonitorProvider.get();
    instance.mSettings = settingsProvider.get();
  }

  public static MembersInjector<TrafficCheckActivity> create(MembersInjector<Activity> supertypeInjector, Provider<EventBus> busProvider, Provider<MusicStreamMonitor> musicStreamMonitorProvider, Provider<Settings2> settingsProvider) {
    return new TrafficCheckActivity_MembersInjector(supertypeInjector, busProvider, musicStreamMonitorProvider, settingsProvider);
  }
}
