package com.avast.android.weather.utils;

import com.avast.android.batterysaver.core.TaggedLogger;

/**
 * Holds shared tagged loggers; the private constructor prevents instances.
 */
public class Logger {

    public static final TaggedLogger LOCATION = new TaggedLogger("weather_location");
    public static final TaggedLogger WEATHER = new TaggedLogger("weather_server");

    private Logger() {}

}
