package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;

/**
 * A request for one weather card: the card type it fills and the identifier used for analytics.
 */
public interface IWeatherCardRequest {

    CardType getCardType();

    String getAnalyticsId();
}
