/*
 * Turns a Shepherd config into the Bundle of Burger settings that ConfigProvider stores and hands
 * to its listener. The Bundle holds the envelope and queue capacities, the sending and heart beat
 * intervals, the ABN tests and the filtering rules.
 */
package com.avast.android.shepherd.configproviders;

import android.os.Bundle;

import com.avast.android.shepherd.ShepherdConfig;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Config provider for the Burger library.
 */
public class ShepherdBurgerConfigProvider extends BaseShepherdConfigProvider {

    @Override
    protected Bundle parseConfig(ShepherdConfig model) {
        return buildBundle(model);
    }

    protected Bundle buildBundle(ShepherdConfig model) {
        Bundle bundle = new Bundle();

        ShepherdConfig.BurgerConfig burgerConfig = model.getBurgerConfig();
        bundle.putInt("burgerEnvelopeCapacity", burgerConfig.getEnvelopeCapacity());
        bundle.putLong("burgerSendingInterval", burgerConfig.getSendingInterval());
        bundle.putInt("burgerQueueCapacity", burgerConfig.getQueueCapacity());
        bundle.putLong("burgerHeartBeatInterval", burgerConfig.getHeartBeatInterval());
        // The ABN tests come from the model's own ABN tests config, not from its Burger config.
        bundle.putParcelableArrayList("burgerABNTests", model.getAbnTestsConfig().getAbnTests());

        List<ByteString> rulesList = burgerConfig.getFilteringRules();

        // This list is stored even when there are no rules, so the key always holds a list, which
        // may be empty.
        ArrayList<String> rulesStringsList = new ArrayList<String>();

        // convert List<ByteString> to ArrayList<String>
        if (rulesList != null && rulesList.size() > 0) {
            for (ByteString byteString : rulesList) {
                // Decodes each rule's bytes as UTF-8 text.
                rulesStringsList.add(byteString.toStringUtf8());
            }
        }
        bundle.putStringArrayList("burgerFilteringRules", rulesStringsList);

        return bundle;
    }
}
