/*
 * Starts the IronSource discovery component with the running Application, then writes a line to
 * the init logger saying that the call was made.
 */
package com.avast.android.batterysaver.init;

import android.app.Application;

import com.avast.android.batterysaver.logging.Alfs;
import com.ironsource.mobilcore.discovery.DiscoveryApplication;

public class DefaultInitializer implements Initializer {
    @Override
    public void initialize(Application app) {
        DiscoveryApplication.onCreate(app);
        Alfs.initLogger.log("IronSource initialized: DiscoveryApplication.onCreate(Application) called");
    }
}
