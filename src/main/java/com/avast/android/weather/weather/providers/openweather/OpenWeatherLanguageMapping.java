package com.avast.android.weather.weather.providers.openweather;

import java.util.HashMap;
import java.util.Map;

/**
 * Map of default locale languages that should be mapped for OpenWeatherMap server.
 */
final class OpenWeatherLanguageMapping {

    /**
     * Keys are Locale language codes. Only codes the server spells differently appear here, for
     * example "cs" becomes "cz"; every other code is passed through unchanged.
     */
    static final Map<String, String> LANGUAGE_MAPPING = new HashMap<String, String>() {{
        put("cs", "cz");
        put("ko", "kr");
        put("lv", "la");
        put("sv", "se");
        put("uk", "ua");
        put("zh", "zh_cn");
    }};

    private OpenWeatherLanguageMapping() {
        //nop
    }
}
