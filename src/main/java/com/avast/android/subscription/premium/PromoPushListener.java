package com.avast.android.subscription.premium;

import android.os.Bundle;

import com.avast.android.batterysaver.core.LibraryLogTags;
import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.subscription.premium.model.PromoConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import eu.inmite.android.fw.ServiceLocator;

/**
 * Handles pushes of type "PROMO". The payload is parsed and always reported through
 * sendPromoEvent. Only the actions "activate" and "stop" (any letter case) also change promo
 * state. Other actions only send the event.
 */
public class PromoPushListener implements NotificationCenterExtension {
    @Override
    public String getModuleId() {
        return "PROMO";
    }

    @Override
    public void onMessage(String action, Bundle data) {
        try {
            LibraryLogTags.premiumTag.debug("PromoPushListener.onPushMessage(" + action + ") - payload: " + data.getString("PAYLOAD_TEXT"));
            PremiumService premiumService = ServiceLocator.getService(PremiumService.class);
            // Parsing runs before any PremiumService call, so a payload that fails to parse
            // reaches neither sendPromoEvent nor the state changes.
            PromoConfig config = parsePromoConfig(data.getString("PAYLOAD_TEXT"));

            premiumService.sendPromoEvent(config);

            if ("activate".equalsIgnoreCase(action)) {
                premiumService.onPromoConfigChanged(config);
            }

            if ("stop".equalsIgnoreCase(action)) {
                premiumService.resetPromo();
            }
        } catch (Exception e) {
            LibraryLogTags.premiumTag.error(e, "PromoPushListener.onPushMessage(" + action + ") failed");
        }
    }


    PromoConfig parsePromoConfig(String payload) {
        // Date fields go through DateDeserializer instead of Gson's default date handling.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();
        PromoConfig promo = gson.fromJson(payload, PromoConfig.class);

        // Gson returns null for a null or empty payload, so this throws; onPushMessage catches it.
        LibraryLogTags.premiumTag.debug("PromoPushListener: " + promo.toString());

        return promo;
    }

    private class DateDeserializer implements JsonDeserializer<Date> {
        /**
         * Tried in order, and the first that parses wins. The order matters because parse() need
         * not consume the whole string. With "yyyy-MM-dd" first, "2015-03-01T10:00:00+0100" would
         * match it and lose the time.
         */
        private final String[] dateFormats = {
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
        };

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseDate(json, typeOfT, context);
        }

        public Date parseDate(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
                throws JsonParseException {

            for (String format : dateFormats) {
                try {
                    // Locale.US keeps parsing independent of the device locale. The two formats
                    // without Z use the device's default time zone.
                    return new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
                } catch (final ParseException ex) {
                    continue;
                }
            }
            // Reached only when no format matches. Gson propagates this out of fromJson.
            throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(dateFormats));
        }
    }
}
