package com.avast.android.batterysaver.logging;

import com.avast.android.logging.Alf;

/**
 * Named log channels, one static Alf per area. Each tag string is fixed here, so renaming a tag
 * changes how existing log output is grouped.
 */
public class Alfs {

	public static final Alf appConsumption = new Alf("app-consumption");

	public static final Alf battery = new Alf("battery");

	public static final Alf burger = new Alf("burger");

	// Whole bus module
	public static final Alf bus = new Alf("bus");

	// Connectivity stuff, that does not need more granular alf
	public static final Alf connectivity = new Alf("connectivity");

	// Wifi specific messages
	public static final Alf connectivityWifi = new Alf("connectivity-wifi");

	// Traffic specific messages
	public static final Alf connectivityTraffic = new Alf("connectivity-traffic");

	// Databases, nuff said
	public static final Alf database = new Alf("database");

	// Calling system force stop of app
	public static final Alf forceStop = new Alf("force-stop");

	public static final Alf common = new Alf("common");

	//Creation of AdFeed
	public static final Alf adFeed = new Alf("ad-feed");

	//Related to Geofencing service
	public static final Alf geofencing = new Alf("geofencing");

	public static final Alf initLogger = new Alf("init");

	//Related to Profile modifications
	public static final Alf profile = new Alf("profile");

	//Creation of snapshots
	public static final Alf snapshot = new Alf("snapshot");

	public static final Alf tracking = new Alf("tracking");

	// All UI-related stuff, Fragments/Activities
	public static final Alf ui = new Alf("ui");

	//User changes, triggered by user
	public static final Alf userChanges = new Alf("user-changes");

	public static final Alf util = new Alf("util");

	//Related to Wififencing service
	public static final Alf wififencing = new Alf("wififencing");
}
