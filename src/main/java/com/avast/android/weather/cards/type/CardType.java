package com.avast.android.weather.cards.type;

/**
 * Every constant needs a case in CardTypeOperation.getCardOperation, or that call throws.
 */
public enum CardType {

    CURRENT_WEATHER_WITH_FORECAST,
    CURRENT_CONDITIONS,
    FIVE_DAYS_FORECAST,
    CURRENT_WEATHER_WITH_DAYS_FORECAST,
    THREE_HOUR_FORECAST,

    // Fallbacks without use of Weather SDK data
    // General fallback to use for errors that do not relate to no internet connection
    FALLBACK_GENERAL_ERROR,
    FALLBACK_NO_INTERNET;
}
