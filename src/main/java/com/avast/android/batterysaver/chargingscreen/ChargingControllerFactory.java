package com.avast.android.batterysaver.chargingscreen;

import android.content.Context;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.burger.Burger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that caches nothing. Each get() builds a new controller, and every controller
 * shares Charging.getInstance().
 */
public final class ChargingControllerFactory implements Factory<ChargingController> {
  private final Provider<Context> contextProvider;
  private final Provider<EulaManager> eulaProvider;
  private final Provider<ChargingScreenManager> managerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<Router> routingProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<FacebookTracker> facebookTrackerProvider;
  private final Provider<FeedAdHelper> feedProvider;
  private final Provider<FeedParamsBuilder> feedParamsProvider;
  private final Provider<Burger> burgerProvider;

  @Override
  public ChargingController get() {
    return createController();
  }


  public ChargingControllerFactory(Provider<Context> contextProvider, Provider<EulaManager> eulaProvider, Provider<ChargingScreenManager> managerProvider, Provider<Tracker> trackerProvider, Provider<Router> routingProvider, Provider<Settings2> settingsProvider, Provider<FacebookTracker> facebookTrackerProvider, Provider<FeedAdHelper> feedProvider, Provider<FeedParamsBuilder> feedParamsProvider, Provider<Burger> burgerProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eulaProvider != null;
    this.eulaProvider = eulaProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert routingProvider != null;
    this.routingProvider = routingProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert facebookTrackerProvider != null;
    this.facebookTrackerProvider = facebookTrackerProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert feedParamsProvider != null;
    this.feedParamsProvider = feedParamsProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
  }

  public ChargingController createController() {    
    return new ChargingController(
        contextProvider.get(), 
        eulaProvider.get(), 
        DoubleCheck.lazy(managerProvider), 
        DoubleCheck.lazy(trackerProvider), 
        routingProvider.get(), 
        settingsProvider.get(), 
        DoubleCheck.lazy(facebookTrackerProvider), 
        feedProvider.get(), 
        DoubleCheck.lazy(feedParamsProvider), 
        DoubleCheck.lazy(burgerProvider));
  }

  public static Factory<ChargingController> create(Provider<Context> contextProvider, Provider<EulaManager> eulaProvider, Provider<ChargingScreenManager> managerProvider, Provider<Tracker> trackerProvider, Provider<Router> routingProvider, Provider<Settings2> settingsProvider, Provider<FacebookTracker> facebookTrackerProvider, Provider<FeedAdHelper> feedProvider, Provider<FeedParamsBuilder> feedParamsProvider, Provider<Burger> burgerProvider) {    
    // Static entry point used in place of the constructor. Provider order must match the
    // constructor.
    return new ChargingControllerFactory(contextProvider, eulaProvider, managerProvider, trackerProvider, routingProvider, settingsProvider, facebookTrackerProvider, feedProvider, feedParamsProvider, burgerProvider);  
  }
}
