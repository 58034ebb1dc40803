package com.avast.android.batterysaver.chargingscreen;

import android.content.Context;

import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;
import com.avast.android.notification.NotificationController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that caches nothing itself. Each get() builds a new manager.
 */
public final class ChargingScreenManagerFactory implements Factory<ChargingScreenManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Charging> chargingProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<NotificationController> notificationProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<Tracker> trackerProvider;

  @Override
  public ChargingScreenManager get() {
    return createManager();
  }


  public ChargingScreenManagerFactory(Provider<Context> contextProvider, Provider<Charging> chargingProvider, Provider<Settings2> settingsProvider, Provider<NotificationController> notificationProvider, Provider<Feed> feedProvider, Provider<Tracker> trackerProvider) {  
    // These asserts only run when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert chargingProvider != null;
    this.chargingProvider = chargingProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public ChargingScreenManager createManager() {    
    return new ChargingScreenManager(
        contextProvider.get(), 
        chargingProvider.get(), 
        settingsProvider.get(), 
        notificationProvider.get(), 
        DoubleCheck.lazy(feedProvider), 
        DoubleCheck.lazy(trackerProvider));
  }

  public static Factory<ChargingScreenManager> create(Provider<Context> contextProvider, Provider<Charging> chargingProvider, Provider<Settings2> settingsProvider, Provider<NotificationController> notificationProvider, Provider<Feed> feedProvider, Provider<Tracker> trackerProvider) {    
    return new ChargingScreenManagerFactory(contextProvider, chargingProvider, settingsProvider, notificationProvider, feedProvider, trackerProvider);  
  }
}
