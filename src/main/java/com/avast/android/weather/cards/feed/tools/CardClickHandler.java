package com.avast.android.weather.cards.feed.tools;

import android.content.Context;
import android.content.Intent;

import com.avast.android.weather.cards.WeatherCardAction;
import com.avast.android.weather.location.ILocationCallback;

/**
 * A helper class used by all of the weather cards to provide functionality for correct click action.
 */
public class CardClickHandler {

    private Context mContext;

    public CardClickHandler(Context context) {
        mContext = context;
    }

    /**
     * Chooses the action from the location method: IP-based location asks for precise location,
     * IP-based without GPS asks to enable GPS, and any other method, including null, opens the
     * detail.
     */
    public void handleCardClick(ILocationCallback.LocationMethod locationMethod) {
        Intent intent;

        if (locationMethod == ILocationCallback.LocationMethod.IP_LIBRARY) {
            intent = new Intent(WeatherCardAction.REQUEST_PRECISE_LOCATION.getIntentValue());
        } else if (locationMethod == ILocationCallback.LocationMethod.IP_LIBRARY_NO_GPS) {
            intent = new Intent(WeatherCardAction.REQUEST_ENABLE_GPS.getIntentValue());
        } else {
            intent = new Intent(WeatherCardAction.OPEN_DETAIL.getIntentValue());
        }
        mContext.sendBroadcast(intent);
    }
}
