/*
 * Feeds the Shepherd config to a tracking filter: the general section's tracking filtering rules
 * are decoded from UTF-8 bytes into strings and passed to the one registered listener.
 */
package com.avast.android.tracking.filter;

import com.avast.android.shepherd.ShepherdConfig;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the tracking filtering rules from the Shepherd config, the current one and each new one.
 */
public class ShepherdFilteringRulesProvider implements FilteringRulesProvider, ShepherdConfig.OnConfigChangedListener {

    private OnFilteringRulesChangeListener listener;

    @Override
    public void setOnFilteringRulesChangeListener(OnFilteringRulesChangeListener listener) {
        this.listener = listener;
        // Registers for later configs, then pushes the current one at once, so the listener gets
        // rules without waiting for a change.
        ShepherdConfig.addConfigChangedListener(this);
        onConfigChanged(ShepherdConfig.getInstance());
    }

    @Override
    public void onConfigChanged(ShepherdConfig config) {
        // Configs that arrive before a listener is set are dropped, as is a null current config.
        if (listener == null || config == null) {
            return;
        }
        List<String> rules = new ArrayList<>();
        for (ByteString rule : config.getGeneralConfig().getTrackingFilteringRules()) {
            rules.add(rule.toStringUtf8());
        }
        listener.onRulesChanged(rules);
    }
}
