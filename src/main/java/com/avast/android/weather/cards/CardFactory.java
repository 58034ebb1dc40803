package com.avast.android.weather.cards;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.type.CardTypeOperation;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.IWeatherCardData;

import java.util.List;

public class CardFactory implements ICardFactory {

    @Override
    public AbstractCustomCard getWeatherCard(IWeatherCardRequest weatherCard,
                                             List<IWeatherCardData> weatherData,
                                             ILocationCallback.LocationMethod method)
            throws CardFactoryException {
        // Dispatch is by card type. The analytics id is passed through unchanged, so fallback
        // prefixes survive into the card.
        return CardTypeOperation.getCardOperation(weatherCard.getCardType())
                .getCustomCard(weatherData, method, weatherCard.getAnalyticsId());
    }

}
