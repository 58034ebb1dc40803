/*
 * Declares a component that takes shared services from AppComponent and bindings from the Appsee,
 * init and geofencing modules.
 */
package com.avast.android.batterysaver;

import com.avast.android.batterysaver.appsee.AppseeManager;
import com.avast.android.batterysaver.appsee.AppseeModule;
import com.avast.android.batterysaver.geofencing.GeofencingManager;
import com.avast.android.batterysaver.geofencing.GeofencingModule;
import com.avast.android.batterysaver.geofencing.GoogleGeofencesTransitionIntentService;
import com.avast.android.batterysaver.init.InitModule;
import com.avast.android.batterysaver.init.Initializer;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = {AppseeModule.class, InitModule.class, GeofencingModule.class}
)
public interface MarketSpecificComponent {
    // Fills the geofence transition service's injectable members, including the cached geofencing
    // manager returned by getGeofencingManager.
    void injectGoogleGeofencesTransitionIntentService(GoogleGeofencesTransitionIntentService service);

    AppseeManager getAppseeManager();

    GeofencingManager getGeofencingManager();

    Initializer getInitializer();
}
