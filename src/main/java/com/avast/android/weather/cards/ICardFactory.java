package com.avast.android.weather.cards;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.IWeatherCardData;

import java.util.List;

/**
 * Used for both regular and fallback cards. Fallback callers pass an empty data list and a null
 * location method.
 */
public interface ICardFactory {

    /**
     * Creates custom weather card for given parameters.
     *
     * @param weatherCard       type of card to be created
     * @param weatherData       data around which the card will be built
     * @param locationMethod    method of location used for retrieving weather, which caused the card creation
     * @return AbstractCustomCard constructed with given parameters
     * @throws CardFactoryException exception which may be thrown during creation of card
     */
    AbstractCustomCard getWeatherCard(final IWeatherCardRequest weatherCard,
                                      final List<IWeatherCardData> weatherData,
                                      final ILocationCallback.LocationMethod locationMethod)
            throws CardFactoryException;

    /**
     * Class encapsulating all the exceptions which might be thrown during creation of AbstractCustomCard.
     */
    class CardFactoryException extends Exception {
        /**
         * This is a checked exception, so each caller decides whether a failure drops one card or
         * the whole set.
         */
        public CardFactoryException(String message) {
            super(message);
        }
    }

}
