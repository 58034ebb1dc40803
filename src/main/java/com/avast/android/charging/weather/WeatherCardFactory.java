package com.avast.android.charging.weather;

import com.avast.android.charging.view.WeatherCustomCard;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.CardFactory;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.feed.WeatherCurrentConditionsCard;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;

import java.util.List;

/**
 * Builds custom cards for CURRENT_WEATHER data whose analytics id matches one of the configured
 * ids. Every other request goes to the base CardFactory.
 */
public class WeatherCardFactory extends CardFactory {

    ChargingWeatherParamsProvider mParamsProvider;

    public WeatherCardFactory(ChargingWeatherParamsProvider chargingWeatherParamsProvider) {
        mParamsProvider = chargingWeatherParamsProvider;
    }

    @Override
    public AbstractCustomCard getWeatherCard(IWeatherCardRequest weatherCardRequest,
                                             List<IWeatherCardData> weatherCardDatas,
                                             ILocationCallback.LocationMethod locationMethod)
            throws ICardFactory.CardFactoryException {
        // Iterating through weatherCardDatas and trying to find the correct data by its id
        for (IWeatherCardData weatherCardData : weatherCardDatas) {
            String cardAnalyticsId = weatherCardRequest.getAnalyticsId();
            // Looking for cardAnalyticsId in weatherCardData
            if (weatherCardData.getAnalyticIds().contains(cardAnalyticsId)) {
                // Creating the card
                switch (weatherCardData.getWeatherType()) {
                    case CURRENT_WEATHER:
                        // The forecast id is checked first, so if both configured ids are equal
                        // ignoring case, a WeatherCustomCard is built. Any other id, or any other
                        // weather type, breaks out of the switch and the search goes on through
                        // the remaining data items.
                        if (cardAnalyticsId.equalsIgnoreCase(mParamsProvider.getForecastCardAnalyticsId())) {
                            // The cast relies on CURRENT_WEATHER entries carrying
                            // CurrentWeatherData; any other payload throws ClassCastException. The
                            // card gets the configured id rather than the request's, so it keeps
                            // the provider's casing.
                            return new WeatherCustomCard(mParamsProvider.getForecastCardAnalyticsId(), (CurrentWeatherData) weatherCardData.getWeatherData(), locationMethod);
                        } else if (cardAnalyticsId.equalsIgnoreCase(mParamsProvider.getCurrentConditionsCardAnalyticsId())) {
                            return new WeatherCurrentConditionsCard(cardAnalyticsId, (CurrentWeatherData) weatherCardData.getWeatherData());
                        }
                        break;
                }
            }
        }

        //Could not find a custom card, construct one of our built in cards
        return super.getWeatherCard(weatherCardRequest, weatherCardDatas, locationMethod);
    }
}
