package com.avast.android.shepherd;

import com.avast.android.batterysaver.core.ConfigProto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Read-only view of the config entries, keyed by entry name.
 */
public class ConfigValues {

    private Map<String, Object> values;

    public ConfigValues(ConfigProto.Config config) {
        parseConfig(config);
    }

    private void parseConfig(ConfigProto.Config config) {
        Map<String, Object> values = new HashMap<String, Object>();
        // Without values, the map stays null and getValue always returns the default.
        if (config.getValues().hasValues()) {
            for (ConfigProto.ConfigEntry entry : config.getValues().getEntries().getEntryList()) {
                if (entry.hasStringValue()) {
                    // A later entry with the same name overwrites an earlier one. Types are
                    // checked in this order, and the first one present wins.
                    values.put(entry.getName().getValue(), entry.getStringValue().getValue());
                } else if (entry.hasBoolValue()) {
                    values.put(entry.getName().getValue(), entry.getBoolValue());
                } else if (entry.hasIntValue()) {
                    values.put(entry.getName().getValue(), entry.getIntValue());
                } else if (entry.hasLongValue()) {
                    values.put(entry.getName().getValue(), entry.getLongValue());
                } else if (entry.hasNumberValue()) {
                    values.put(entry.getName().getValue(), entry.getNumberValue());
                }
            }

            this.values = Collections.unmodifiableMap(values);
        }
    }

    public <T> T getValue(String key, T defVal) {
        if (values != null) {
            Object value = values.get(key);
            if (value != null) {
                // The cast is unchecked. A stored type other than T fails with a
                // ClassCastException at the caller, not here.
                return (T) value;
            }
        }

        return defVal;
    }
}
