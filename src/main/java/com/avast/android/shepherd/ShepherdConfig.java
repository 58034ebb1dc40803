package com.avast.android.shepherd;

import android.os.Parcel;

import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.burger.internal.config.ABNTest;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * One Shepherd configuration: named values from the config backend, read with a default, and the views
 * that the libraries read of it. Before the first download it is empty and every read gives its default.
 */
public class ShepherdConfig {

    /** Told of each new config. */
    public interface OnConfigChangedListener extends Config.OnConfigChangedListener {
    }

    /** Applies a new config to a library. */
    public interface ConfigChangedListener {
        void applyConfig(ShepherdConfig config);
    }

    private static final String FLAG_PREFIX = "flag_";
    private static final String ABN_PREFIX = "abn_";

    private final ConfigProto.Config mProto;
    private final ConfigValues mValues;

    public ShepherdConfig(ConfigProto.Config proto) {
        mProto = proto;
        mValues = new ConfigValues(proto);
    }

    public static ShepherdConfig getInstance() {
        return Shepherd.getConfig();
    }

    public static void addConfigChangedListener(OnConfigChangedListener listener) {
        Config.registerListener(listener);
    }

    /** The config message itself, for what the typed getters do not cover (the logging rules). */
    public ConfigProto.Config getConfigData() {
        return mProto;
    }

    public <T> T getValue(String key, T defaultValue) {
        return mValues.getValue(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getValue(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        Object value = getValue(key, null);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return getValue(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * The flags that are switched on: the true boolean entries named "flag_...".
     */
    public Set<String> getFlags() {
        Set<String> flags = new HashSet<>();
        for (ConfigProto.ConfigEntry entry : entries()) {
            String name = entry.getName().getValue();
            if (name.startsWith(FLAG_PREFIX) && entry.hasBoolValue() && entry.getBoolValue()) {
                flags.add(name);
            }
        }
        return flags;
    }

    /**
     * The A/B tests this client takes part in: each "abn_<test>" entry names its variant.
     */
    public ArrayList<ABNTest> getAbnTests() {
        ArrayList<ABNTest> tests = new ArrayList<>();
        for (ConfigProto.ConfigEntry entry : entries()) {
            String name = entry.getName().getValue();
            if (name.startsWith(ABN_PREFIX) && entry.hasStringValue()) {
                Parcel parcel = Parcel.obtain();
                parcel.writeString(name.substring(ABN_PREFIX.length()));
                parcel.writeString(entry.getStringValue().getValue());
                parcel.setDataPosition(0);
                tests.add(ABNTest.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
        }
        return tests;
    }

    private List<ConfigProto.ConfigEntry> entries() {
        ConfigProto.Values values = mProto.getValues();
        return values.hasValues() ? values.getEntries().getEntryList()
                : Collections.<ConfigProto.ConfigEntry>emptyList();
    }

    private List<ByteString> getList(String key) {
        List<ByteString> result = new ArrayList<>();
        for (String item : getString(key, "").split("\n")) {
            if (!item.isEmpty()) {
                result.add(ByteString.copyFromUtf8(item));
            }
        }
        return result;
    }

    public BurgerConfig getBurgerConfig() {
        return new BurgerConfig();
    }

    public GeneralConfig getGeneralConfig() {
        return new GeneralConfig();
    }

    public AbnTestsConfig getAbnTestsConfig() {
        return new AbnTestsConfig();
    }

    public NotificationConfig getNotificationConfig() {
        return new NotificationConfig();
    }

    /** Telemetry (Burger) settings; zero means the library's own default. */
    public class BurgerConfig {
        public int getEnvelopeCapacity() {
            return getInt("burger_envelope_capacity", 0);
        }

        public long getSendingInterval() {
            return getLong("burger_sending_interval", 0L);
        }

        public int getQueueCapacity() {
            return getInt("burger_queue_capacity", 0);
        }

        public long getHeartBeatInterval() {
            return getLong("burger_heartbeat_interval", 0L);
        }

        public boolean isClientTelemetryEnabled() {
            return getBoolean("burger_client_telemetry", true);
        }

        /** Topic rules, one a line. */
        public List<ByteString> getFilteringRules() {
            return getList("burger_filtering_rules");
        }
    }

    /** Settings that are not a library's own. */
    public class GeneralConfig {
        public ArrayList<ABNTest> getAbnTests() {
            return ShepherdConfig.this.getAbnTests();
        }

        public String getVersion() {
            return getString("config_version", "");
        }

        /** What the config holds, items separated by ';'. */
        public String getDetails() {
            return getString("config_details", "");
        }

        /** Tracking filter rules, one a line. */
        public List<ByteString> getTrackingFilteringRules() {
            return getList("tracking_filtering_rules");
        }

        public String getTrackingCustomDimensions() {
            return getString("tracking_custom_dimensions", "");
        }

        public List<Integer> getTrackingFilteredDimensions() {
            List<Integer> dimensions = new ArrayList<>();
            for (ByteString item : getList("tracking_filtered_dimensions")) {
                try {
                    dimensions.add(Integer.valueOf(item.toStringUtf8().trim()));
                } catch (NumberFormatException e) {
                    // a malformed dimension is skipped
                }
            }
            return dimensions;
        }
    }

    /** The A/B tests. */
    public class AbnTestsConfig {
        public ArrayList<ABNTest> getAbnTests() {
            return ShepherdConfig.this.getAbnTests();
        }
    }

    /** Settings of the notification library: at most the limit of pushed notifications a period. */
    public class NotificationConfig {
        public long getSafeguardPeriod() {
            return getLong("notification_safeguard_period", TimeUnit.DAYS.toMillis(1));
        }

        public int getSafeguardLimit() {
            return getInt("notification_safeguard_limit", 1);
        }
    }
}
