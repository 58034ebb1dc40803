package com.avast.android.weather.weather.providers.openweather;

import com.avast.android.weather.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps weather icon codes sent by the server to drawables, with one map per size, 24 px and 40 px.
 */
public final class DrawableIconNameMapping {

    /**
     * Keys are a two-digit condition followed by 'd' for day or 'n' for night. Both maps must hold
     * the same keys, or a code would have an icon in one size only.
     */
    public static final Map<String, Integer> SMALL_ICON_MAPPING =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("01d", R.drawable.ic_weather_clear_sky_24_px);
                put("02d", R.drawable.ic_weather_few_clouds_24_px);
                put("03d", R.drawable.ic_weather_scattered_clouds_24_px);
                put("04d", R.drawable.ic_weather_broken_clouds_24_px);
                put("09d", R.drawable.ic_weather_shower_rain_24_px);
                put("10d", R.drawable.ic_weather_rain_24_px);
                put("11d", R.drawable.ic_weather_storm_24_px);
                put("13d", R.drawable.ic_weather_snow_24_px);
                put("50d", R.drawable.ic_weather_fog_24_px);

                // Only 01n, 02n and 10n have their own night drawables; the other night codes
                // reuse the day images.
                put("01n", R.drawable.ic_weather_clear_sky_night_24_px);
                put("02n", R.drawable.ic_weather_few_clouds_night_24_px);
                put("03n", R.drawable.ic_weather_scattered_clouds_24_px);
                put("04n", R.drawable.ic_weather_broken_clouds_24_px);
                put("09n", R.drawable.ic_weather_shower_rain_24_px);
                put("10n", R.drawable.ic_weather_rain_night_24_px);
                put("11n", R.drawable.ic_weather_storm_24_px);
                put("13n", R.drawable.ic_weather_snow_24_px);
                put("50n", R.drawable.ic_weather_fog_24_px);
            }});

    /**
     * get on an unknown code returns null, and unboxing that into an int throws
     * NullPointerException. Both maps are unmodifiable, so put throws
     * UnsupportedOperationException.
     */
    public static final Map<String, Integer> LARGE_ICON_MAPPING =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {{
                put("01d", R.drawable.ic_weather_clear_sky_40_px);
                put("02d", R.drawable.ic_weather_few_clouds_40_px);
                put("03d", R.drawable.ic_weather_scattered_clouds_40_px);
                put("04d", R.drawable.ic_weather_broken_clouds_40_px);
                put("09d", R.drawable.ic_weather_shower_rain_40_px);
                put("10d", R.drawable.ic_weather_rain_40_px);
                put("11d", R.drawable.ic_weather_storm_40_px);
                put("13d", R.drawable.ic_weather_snow_40_px);
                put("50d", R.drawable.ic_weather_fog_40_px);

                put("01n", R.drawable.ic_weather_clear_sky_night_40_px);
                put("02n", R.drawable.ic_weather_few_clouds_night_40_px);
                put("03n", R.drawable.ic_weather_scattered_clouds_40_px);
                put("04n", R.drawable.ic_weather_broken_clouds_40_px);
                put("09n", R.drawable.ic_weather_shower_rain_40_px);
                put("10n", R.drawable.ic_weather_rain_night_40_px);
                put("11n", R.drawable.ic_weather_storm_40_px);
                put("13n", R.drawable.ic_weather_snow_40_px);
                put("50n", R.drawable.ic_weather_fog_40_px);
            }});

    private DrawableIconNameMapping() {
        //nop
    }
}
