package com.avast.android.batterysaver.logging;

import com.avast.android.batterysaver.core.TaggedLogger;
import com.avast.android.charging.logging.Alfs;

/**
 * A list of tags used across the project
 */
public class LogTags {

    /**
     * Each logger is one static instance shared by every caller. The constants are kept in
     * alphabetical order, except CHARGING, which reuses the charging library's logger so both code
     * bases log through the same instance.
     */
    public static final TaggedLogger ACCESSIBILITY = new TaggedLogger("accessibility");
    public static final TaggedLogger APP_CONSUMPTION = new TaggedLogger("app-consumption");
    public static final TaggedLogger APP_LOCK = new TaggedLogger("app_lock");
    public static final TaggedLogger BATTERY = new TaggedLogger("battery");
    public static final TaggedLogger BURGER = new TaggedLogger("burger");
    public static final TaggedLogger BUS = new TaggedLogger("bus");
    public static final TaggedLogger CLEANUP = new TaggedLogger("cleanup");
    public static final TaggedLogger COMMON = new TaggedLogger("common");
    public static final TaggedLogger CONNECTIVITY = new TaggedLogger("connectivity");
    public static final TaggedLogger CONNECTIVITY_WIFI = new TaggedLogger("connectivity-wifi");
    public static final TaggedLogger CONNECTIVITY_TRAFFIC = new TaggedLogger("connectivity-traffic");
    public static final TaggedLogger DATABASE = new TaggedLogger("database");
    public static final TaggedLogger DEV = new TaggedLogger("dev");
    public static final TaggedLogger FEED = new TaggedLogger("feed");
    public static final TaggedLogger FEEDBACK = new TaggedLogger("feedback");
    public static final TaggedLogger FORCE_STOP = new TaggedLogger("force_stop");
    public static final TaggedLogger GEOFENCING = new TaggedLogger("geofencing");
    public static final TaggedLogger HELP = new TaggedLogger("help");
    public static final TaggedLogger KILL = new TaggedLogger("kill");
    public static final TaggedLogger NOTIFICATION = new TaggedLogger("notification");
    public static final TaggedLogger PROFILE = new TaggedLogger("profile");
    public static final TaggedLogger PUSH = new TaggedLogger("push");
    public static final TaggedLogger SCANNER = new TaggedLogger("scanner");
    public static final TaggedLogger SETTINGS = new TaggedLogger("settings");
    public static final TaggedLogger STATS = new TaggedLogger("stats");
    public static final TaggedLogger SUBSCRIPTION = new TaggedLogger("subscription");
    public static final TaggedLogger TRACKING = new TaggedLogger("tracking");
    public static final TaggedLogger UI = new TaggedLogger("ui");
    public static final TaggedLogger UTIL = new TaggedLogger("util");
    public static final TaggedLogger USER_CHANGES = new TaggedLogger("user-changes");
    public static final TaggedLogger WIDGET = new TaggedLogger("widget");
    public static final TaggedLogger WIFIFENCING = new TaggedLogger("wififencing");

    // using the logger from the charging library
    public static final TaggedLogger CHARGING = Alfs.CHARGING;
}
