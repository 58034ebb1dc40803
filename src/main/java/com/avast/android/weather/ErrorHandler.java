package com.avast.android.weather;

import android.content.Context;

import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.data.IWeatherCardData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one fallback card for each requested card and always calls the callback, so a failed
 * request still delivers a result.
 */
class ErrorHandler implements IErrorHandler {

    private final ICardFactory mCardFactory;

    private final static String FALLBACK_CARD_ID_PREFIX = "fallback_";

    private final Context mContext;

    ErrorHandler(Context context, ICardFactory cardFactory) {
        this.mContext = context;
        mCardFactory = cardFactory;
    }

    @Override
    public void handleErrorCallback(WeatherRequestSettings weatherRequestSettings,
                                    IWeatherCardProviderCallback weatherCardProviderCallback) {
        // Connectivity is read when the error is handled, so the kind of fallback card reflects
        // the state at that moment.
        generateFallbackCards(weatherRequestSettings, weatherCardProviderCallback, NetworkUtils.isConnected(mContext));
    }

    /**
     * Create and send fallback cards when any error occurs during the weather providing.
     *
     * @param weatherRequestSettings holds weather parameters.
     * @param weatherCardProviderCallback   handles output of the weather providing logic.
     * @param isConnected   true if device is connected to internet
     */
    private void generateFallbackCards(WeatherRequestSettings weatherRequestSettings,
                                       IWeatherCardProviderCallback weatherCardProviderCallback,
                                       boolean isConnected) {
        List<AbstractCustomCard> cards = new ArrayList<>();
        for (IWeatherCardRequest card : weatherRequestSettings.weatherCards) {
            try {
                // The prefix keeps fallback analytics ids apart from regular ones. For example, id
                // "today" becomes "fallback_today".
                AbstractCustomCard fbCard = getSingleFallbackCard(FALLBACK_CARD_ID_PREFIX + card.getAnalyticsId(), isConnected);
                cards.add(fbCard);
            } catch (ICardFactory.CardFactoryException e) {
                com.avast.android.weather.utils.Logger.WEATHER.warning(e, "Weather Fallback card construction failed!");
            }
        }

        com.avast.android.weather.utils.Logger.WEATHER.info("Problem occurred during processing weather! Fallback cards are going to be used!");
        weatherCardProviderCallback.onWeatherCardsPrepared(cards);
    }

    private AbstractCustomCard getSingleFallbackCard(final String id,
                                                     final boolean isGeneralError)
            throws ICardFactory.CardFactoryException {
        // Fallback cards get an empty data list and a null location method because no forecast was
        // obtained.
        return mCardFactory
                .getWeatherCard(
                        getWeatherCardRequest(id, isGeneralError),
                        new ArrayList<IWeatherCardData>(),
                        null
                );
    }

    private IWeatherCardRequest getWeatherCardRequest(final String id,
                                                      final boolean isGeneralError) {
        // This minimal request carries only the fallback card type and the prefixed analytics id.
        return new IWeatherCardRequest() {
            @Override
            public CardType getCardType() {
                // When connected, the network was not the cause, so a general error card is used.
                // Otherwise a no-internet card is used.
                return isGeneralError ? CardType.FALLBACK_GENERAL_ERROR : CardType.FALLBACK_NO_INTERNET;
            }

            @Override
            public String getAnalyticsId() {
                return id;
            }
        };
    }
}
