/*
 * Flattens a ShepherdConfig into a Bundle for the inherited BundleSource logic, which
 * ShepherdConfigObserver calls with every new config. Burger capacities, intervals and the
 * telemetry flag are copied as plain values, and burger filtering rules are decoded from protobuf
 * ByteStrings to UTF-8 strings. The general section adds the A/B test list and a numeric config
 * version derived by VersionUtils.toLong.
 */
package com.avast.android.batterysaver.core;

import android.os.Bundle;

import com.avast.android.shepherd.ShepherdConfig;
import com.avast.android.shepherd.core.internal.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseShepherdConfig extends ShepherdConfigObserver {

    @Override
    protected Bundle toBundle(ShepherdConfig config) {
        Bundle data = new Bundle();

        ShepherdConfig.BurgerConfig burgerConfig = config.getBurgerConfig();

        data.putInt("burgerEnvelopeCapacity", burgerConfig.getEnvelopeCapacity());
        data.putLong("burgerSendingInterval", burgerConfig.getSendingInterval());
        data.putInt("burgerQueueCapacity", burgerConfig.getQueueCapacity());
        data.putLong("burgerHeartBeatInterval", burgerConfig.getHeartBeatInterval());
        data.putBoolean("clientTelemetry", burgerConfig.isClientTelemetryEnabled());

        List<com.google.protobuf.ByteString> burgerFilteringRules = burgerConfig.getFilteringRules();
        ArrayList<String> rules = new ArrayList<>();
        // A null or empty rule list still stores an empty list under burgerFilteringRules, because
        // the put below runs in every case, so readers always find the key.
        if (burgerFilteringRules != null && burgerFilteringRules.size() > 0) {
            for (com.google.protobuf.ByteString message : burgerFilteringRules) {
                rules.add(message.toStringUtf8());
            }
        }
        data.putStringArrayList("burgerFilteringRules", rules);

        ShepherdConfig.GeneralConfig generalConfig = config.getGeneralConfig();

        data.putParcelableArrayList("burgerABNTests", generalConfig.getAbnTests());
        data.putLong("configVersion", VersionUtils.toLong(generalConfig.getVersion()));
        return data;
    }
}
