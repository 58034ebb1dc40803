/*
 * Dagger module with no providers that only lets the graph inject two activities, whose
 * dependencies may come from other modules.
 */
package com.avast.android.batterysaver.app.dev;

import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;

import dagger.Module;

@Module(
	complete = false,
	injects = {
		DevForceStopActivity.class,
		WifiNetworksActivity.class
	}
)
public class DevModule {


}
