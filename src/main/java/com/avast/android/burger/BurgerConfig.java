package com.avast.android.burger;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.LevelLogger;
import com.avast.android.burger.internal.config.ABNTest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class BurgerConfig {

    // Default sending interval - 1 hour
    public static final long DEFAULT_SENDING_INTERVAL = TimeUnit.HOURS.toMillis(1L);

    // Default heartbeat interval - 12 hours
    public static final long DEFAULT_HEARTBEAT_INTERVAL = TimeUnit.HOURS.toMillis(12L);

    // Default flush interval - 8 hours
    public static final long DEFAULT_FLUSH_INTERVAL = TimeUnit.HOURS.toMillis(8L);

    // No default filtering rules
    private static final ArrayList<String> DEFAULT_FILTERING_RULES = new ArrayList<>();

    private final String auid;
    private final String profileId;
    private final String guid;
    private final int productCode;
    private final int productEventTypePrefix;
    private final String productVersion;
    private final int buildVariant;
    private final int variant;
    private final String vpnName;
    private final String partnerId;
    private final long sendingInterval;
    private final int queueCapacity;
    private final int envelopeCapacity;
    private final ArrayList<String> filteringRules;
    private final String backendUrl;
    private final List<ABNTest> abnTests;
    private final long heartbeatInterval;
    private final long configVersion;
    private final boolean flushOnConfigVersionChanged;
    private final int logLevel;
    private final long flushInterval;
    private final String walletKey;
    private final String containerId;
    private final String machineId;
    private final boolean clientTelemetry;
    private final UserContextProvider userContextProvider;
    private final String ipAddress;
    private final boolean allowShortIntervals;
    private final boolean silentMode;
    private final OkHttpClient okHttpClient;

    /**
     * Lists and references are taken as they are from the builder. build() gives each config its
     * own list copies first.
     */
    private BurgerConfig(Builder builder) {
        auid = builder.auid;
        profileId = builder.profileId;
        guid = builder.guid;
        productCode = builder.productCode;
        productEventTypePrefix = builder.productEventTypePrefix;
        productVersion = builder.productVersion;
        buildVariant = builder.buildVariant;
        variant = builder.variant;
        vpnName = builder.vpnName;
        partnerId = builder.partnerId;
        sendingInterval = builder.sendingInterval;
        queueCapacity = builder.queueCapacity;
        envelopeCapacity = builder.envelopeCapacity;
        filteringRules = builder.filteringRules;
        backendUrl = builder.backendUrl;
        abnTests = builder.abnTests;
        heartbeatInterval = builder.heartbeatInterval;
        configVersion = builder.configVersion;
        flushOnConfigVersionChanged = builder.flushOnConfigVersionChanged;
        logLevel = builder.logLevel;
        flushInterval = builder.flushInterval;
        walletKey = builder.walletKey;
        containerId = builder.containerId;
        machineId = builder.machineId;
        clientTelemetry = builder.clientTelemetry;
        userContextProvider = builder.userContextProvider;
        ipAddress = builder.ipAddress;
        allowShortIntervals = builder.allowShortIntervals;
        silentMode = builder.silentMode;
        okHttpClient = builder.okHttpClient;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The new builder shares this config's lists. build() copies them again, so later edits cannot
     * reach this config.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public String getAuid() {
        return auid;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getGuid() {
        return guid;
    }

    public int getProductCode() {
        return productCode;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public int getBuildVariant() {
        return buildVariant;
    }

    public int getVariant() {
        return variant;
    }

    public String getVpnName() {
        return vpnName;
    }

    public int getProductEventTypePrefix() {
        return productEventTypePrefix;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getBackendUrl() {
        return backendUrl;
    }

    public int getEnvelopeCapacity() {
        return envelopeCapacity;
    }

    public int getQueueCapacity() {
        return queueCapacity;
    }

    public long getSendingInterval() {
        return sendingInterval;
    }

    public List<String> getFilteringRules() {
        return filteringRules;
    }

    public List<ABNTest> getAbnTests() {
        return abnTests;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public long getConfigVersion() {
        return configVersion;
    }

    public boolean isFlushOnConfigVersionChanged() {
        return flushOnConfigVersionChanged;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public String walletKey() {
        return walletKey;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getMachineId() {
        return machineId;
    }

    public boolean isClientTelemetry() {
        return clientTelemetry;
    }

    public UserContextProvider getUserContextProvider() {
        return userContextProvider;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Burger Config {");
        sb.append("\n    ").append("auid").append(": ").append(getAuid());
        sb.append("\n    ").append("profileId").append(": ").append(getProfileId());
        sb.append("\n    ").append("guid").append(": ").append(getGuid());
        sb.append("\n    ").append("partnerId").append(": ").append(getPartnerId());
        sb.append("\n    ").append("product code").append(": ").append(getProductCode());
        sb.append("\n    ").append("product version").append(": ").append(getProductVersion());
        sb.append("\n    ").append("build variant").append(": ").append(getBuildVariant());
        sb.append("\n    ").append("variant").append(": ").append(getVariant());
        sb.append("\n    ").append("vpn name").append(": ").append(getVpnName());
        sb.append("\n    ").append("product event type prefix").append(": ").append(getProductEventTypePrefix());
        sb.append("\n    ").append("backend url").append(": ").append(getBackendUrl());
        sb.append("\n    ").append("envelope capacity").append(": ").append(getEnvelopeCapacity());
        sb.append("\n    ").append("filtering rules").append(": ");
        appendList(sb, getFilteringRules());
        sb.append("\n    ").append("queue capacity").append(": ").append(getQueueCapacity());
        sb.append("\n    ").append("sending interval").append(": ").append(getSendingInterval());
        sb.append("\n    ").append("abnTests").append(": ");
        appendList(sb, getAbnTests());
        sb.append("\n    ").append("heartbeat interval").append(": ").append(getHeartbeatInterval());
        sb.append("\n    ").append("config version").append(": ").append(getConfigVersion());
        sb.append("\n    ").append("flush on config version changed").append(": ").append(isFlushOnConfigVersionChanged());
        sb.append("\n    ").append("log level").append(": ").append(LevelLogger.levelName(getLogLevel()));
        if (walletKey != null) {
            sb.append("\n    ").append("wallet key:").append(": ").append(walletKey);
        }
        if (containerId != null) {
            sb.append("\n    ").append("container id:").append(": ").append(containerId);
        }
        if (machineId != null) {
            sb.append("\n    ").append("machine id:").append(": ").append(machineId);
        }
        sb.append("\n    ").append("client telemetry").append(": ").append(isClientTelemetry());
        sb.append("\n    ").append("user context provider").append(": ")
                .append(userContextProvider == null ? null : userContextProvider.getClass().getSimpleName());
        sb.append("\n    ").append("ip").append(": ").append(getIpAddress());
        sb.append("\n    ").append("allow short intervals").append(": ").append(isAllowShortIntervals());
        sb.append("\n    ").append("is silent mode").append(": ").append(isSilentMode());
        sb.append("\n}");
        return sb.toString();
    }

    /**
     * An empty or null list renders as "[ ]". Each item is followed by a single space.
     */
    private static void appendList(StringBuilder builder, List list) {
        builder.append("[ ");
        if (list == null || list.isEmpty()) {
            builder.append(']');
            return;
        }
        for (Object item : list) {
            builder.append(item.toString()).append(' ');
        }
        builder.append(']');
    }

    // short intervals are only allowed below API 24
    public boolean isAllowShortIntervals() {
        return allowShortIntervals && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /**
     * profileId, guid, productVersion and okHttpClient are dereferenced without null checks.
     * validate() guarantees all four are non-null in any built config. allowShortIntervals is
     * compared as stored, not through the API-level gate in isAllowShortIntervals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BurgerConfig that = (BurgerConfig) o;
        return productCode == that.productCode
                && productEventTypePrefix == that.productEventTypePrefix
                && buildVariant == that.buildVariant
                && variant == that.variant
                && queueCapacity == that.queueCapacity
                && sendingInterval == that.sendingInterval
                && envelopeCapacity == that.envelopeCapacity
                && heartbeatInterval == that.heartbeatInterval
                && configVersion == that.configVersion
                && flushOnConfigVersionChanged == that.flushOnConfigVersionChanged
                && logLevel == that.logLevel
                && flushInterval == that.flushInterval
                && clientTelemetry == that.clientTelemetry
                && allowShortIntervals == that.allowShortIntervals
                && (auid != null ? auid.equals(that.auid) : that.auid == null)
                && profileId.equals(that.profileId)
                && guid.equals(that.guid)
                && productVersion.equals(that.productVersion)
                && (vpnName != null ? vpnName.equals(that.vpnName) : that.vpnName == null)
                && (partnerId != null ? partnerId.equals(that.partnerId) : that.partnerId == null)
                && (backendUrl != null ? backendUrl.equals(that.backendUrl) : that.backendUrl == null)
                && (filteringRules != null ? filteringRules.equals(that.filteringRules) : that.filteringRules == null)
                && (abnTests != null ? abnTests.equals(that.abnTests) : that.abnTests == null)
                && (walletKey != null ? walletKey.equals(that.walletKey) : that.walletKey == null)
                && (containerId != null ? containerId.equals(that.containerId) : that.containerId == null)
                && (machineId != null ? machineId.equals(that.machineId) : that.machineId == null)
                && (userContextProvider != null ? userContextProvider.equals(that.userContextProvider)
                        : that.userContextProvider == null)
                && silentMode == that.silentMode
                && (ipAddress != null ? ipAddress.equals(that.ipAddress) : that.ipAddress == null)
                && okHttpClient.equals(that.okHttpClient);
    }

    /**
     * Uses the same fields as equals, so equal configs hash equally. Long fields are folded as
     * (int) (x ^ x >>> 32). For example, 3,600,000 fits in the low 32 bits, so it contributes
     * itself.
     */
    @Override
    public int hashCode() {
        int result = auid != null ? auid.hashCode() : 0;
        result = 31 * result + profileId.hashCode();
        result = 31 * result + guid.hashCode();
        result = 31 * result + productCode;
        result = 31 * result + productEventTypePrefix;
        result = 31 * result + productVersion.hashCode();
        result = 31 * result + buildVariant;
        result = 31 * result + variant;
        result = 31 * result + (vpnName != null ? vpnName.hashCode() : 0);
        result = 31 * result + (partnerId != null ? partnerId.hashCode() : 0);
        result = 31 * result + (backendUrl != null ? backendUrl.hashCode() : 0);
        result = 31 * result + queueCapacity;
        result = 31 * result + (int) (sendingInterval ^ (sendingInterval >>> 32));
        result = 31 * result + (filteringRules != null ? filteringRules.hashCode() : 0);
        result = 31 * result + envelopeCapacity;
        result = 31 * result + (abnTests != null ? abnTests.hashCode() : 0);
        result = 31 * result + (int) (heartbeatInterval ^ (heartbeatInterval >>> 32));
        result = 31 * result + (int) (configVersion ^ (configVersion >>> 32));
        result = 31 * result + (flushOnConfigVersionChanged ? 1 : 0);
        result = 31 * result + logLevel;
        result = 31 * result + (int) (flushInterval ^ (flushInterval >>> 32));
        result = 31 * result + (walletKey != null ? walletKey.hashCode() : 0);
        result = 31 * result + (containerId != null ? containerId.hashCode() : 0);
        result = 31 * result + (machineId != null ? machineId.hashCode() : 0);
        result = 31 * result + (clientTelemetry ? 1 : 0);
        result = 31 * result + (userContextProvider != null ? userContextProvider.hashCode() : 0);
        result = 31 * result + (ipAddress != null ? ipAddress.hashCode() : 0);
        result = 31 * result + (allowShortIntervals ? 1 : 0);
        result = 31 * result + (silentMode ? 1 : 0);
        result = 31 * result + okHttpClient.hashCode();
        return result;
    }

    public static class Builder {

        /**
         * Only the default for a builder made with builder(). The copy constructors overwrite it.
         */
        // the system property "burger.server.url" points the sends at another server (the build's tests: this machine)
        private String backendUrl = System.getProperty("burger.server.url", "https://analytics.burger.example");
        private boolean flushOnConfigVersionChanged = true;
        private boolean clientTelemetry = false;
        private String auid;
        private String profileId;
        private String guid;
        private String vpnName;
        private String partnerId;
        private int productCode;
        private int productEventTypePrefix;
        private String productVersion;
        private int buildVariant;
        private int variant;
        private int queueCapacity;
        private long sendingInterval;
        private int envelopeCapacity;
        private ArrayList<String> filteringRules;
        private List<ABNTest> abnTests;
        private long heartbeatInterval;
        private long configVersion;
        private int logLevel;
        private long flushInterval;
        private String walletKey;
        private String containerId;
        private String machineId;
        private UserContextProvider userContextProvider;
        private String ipAddress;
        private boolean allowShortIntervals;
        private boolean silentMode;
        private OkHttpClient okHttpClient;

        private Builder() {
        }

        /**
         * Lists are copied, so validate() can fill defaults without changing the caller's builder.
         * A null list becomes a new empty list.
         */
        private Builder(Builder other) {
            auid = other.auid;
            profileId = other.profileId;
            guid = other.guid;
            vpnName = other.vpnName;
            partnerId = other.partnerId;
            productCode = other.productCode;
            productEventTypePrefix = other.productEventTypePrefix;
            productVersion = other.productVersion;
            buildVariant = other.buildVariant;
            variant = other.variant;
            queueCapacity = other.queueCapacity;
            backendUrl = other.backendUrl;
            sendingInterval = other.sendingInterval;
            envelopeCapacity = other.envelopeCapacity;
            if (other.filteringRules == null) {
                filteringRules = new ArrayList<>();
            } else {
                filteringRules = new ArrayList<>(other.filteringRules);
            }
            if (other.abnTests == null) {
                abnTests = new ArrayList<>();
            } else {
                abnTests = new ArrayList<>(other.abnTests);
            }
            heartbeatInterval = other.heartbeatInterval;
            configVersion = other.configVersion;
            flushOnConfigVersionChanged = other.flushOnConfigVersionChanged;
            logLevel = other.logLevel;
            flushInterval = other.flushInterval;
            walletKey = other.walletKey;
            containerId = other.containerId;
            machineId = other.machineId;
            clientTelemetry = other.clientTelemetry;
            userContextProvider = other.userContextProvider;
            ipAddress = other.ipAddress;
            allowShortIntervals = other.allowShortIntervals;
            silentMode = other.silentMode;
            okHttpClient = other.okHttpClient;
        }

        /**
         * Lists are shared here, not copied.
         */
        private Builder(BurgerConfig config) {
            auid = config.auid;
            profileId = config.profileId;
            guid = config.guid;
            vpnName = config.vpnName;
            partnerId = config.partnerId;
            productCode = config.productCode;
            productEventTypePrefix = config.productEventTypePrefix;
            productVersion = config.productVersion;
            buildVariant = config.buildVariant;
            variant = config.variant;
            backendUrl = config.backendUrl;
            queueCapacity = config.queueCapacity;
            sendingInterval = config.sendingInterval;
            envelopeCapacity = config.envelopeCapacity;
            filteringRules = config.filteringRules;
            abnTests = config.abnTests;
            heartbeatInterval = config.heartbeatInterval;
            configVersion = config.configVersion;
            flushOnConfigVersionChanged = config.flushOnConfigVersionChanged;
            logLevel = config.logLevel;
            flushInterval = config.flushInterval;
            walletKey = config.walletKey;
            containerId = config.containerId;
            machineId = config.machineId;
            clientTelemetry = config.clientTelemetry;
            userContextProvider = config.userContextProvider;
            ipAddress = config.ipAddress;
            allowShortIntervals = config.allowShortIntervals;
            silentMode = config.silentMode;
            okHttpClient = config.okHttpClient;
        }

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setProductCode(int productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setProductVersion(String productVersion) {
            this.productVersion = productVersion;
            return this;
        }

        public Builder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        public Builder setVpnName(String vpnName) {
            this.vpnName = vpnName;
            return this;
        }

        public Builder setProductEventTypePrefix(int productEventTypePrefix) {
            this.productEventTypePrefix = productEventTypePrefix;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setSendingInterval(long sendingInterval) {
            this.sendingInterval = sendingInterval;
            return this;
        }

        public Builder setEnvelopeCapacity(int envelopeCapacity) {
            this.envelopeCapacity = envelopeCapacity;
            return this;
        }

        public Builder setQueueCapacity(int queueCapacity) {
            this.queueCapacity = queueCapacity;
            return this;
        }

        public Builder setFilteringRules(ArrayList<String> filteringRules) {
            this.filteringRules = filteringRules;
            return this;
        }

        // copies each test through a parcel
        public Builder setAbnTests(ArrayList<? extends Parcelable> tests) {
            abnTests = new ArrayList<>();
            if (tests != null) {
                for (Parcelable parcelable : tests) {
                    if (parcelable != null) {
                        Parcel parcel = Parcel.obtain();
                        parcelable.writeToParcel(parcel, 0);
                        // The read has to start from the beginning of the data just written.
                        parcel.setDataPosition(0);
                        abnTests.add(ABNTest.CREATOR.createFromParcel(parcel));
                        // Returns the parcel to the pool once the test has been read.
                        parcel.recycle();
                    }
                }
            }
            return this;
        }

        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setConfigVersion(long configVersion) {
            this.configVersion = configVersion;
            return this;
        }

        public Builder setWalletKey(String walletKey) {
            this.walletKey = walletKey;
            return this;
        }

        public Builder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder setClientTelemetry(boolean clientTelemetry) {
            this.clientTelemetry = clientTelemetry;
            return this;
        }

        public Builder setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder setSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            okHttpClient = client;
            return this;
        }

        /**
         * Validation and defaulting run on a copy, so the same builder can be reused or changed
         * after build().
         */
        public BurgerConfig build() throws IllegalArgumentException {
            return new Builder(this).validate();
        }

        private BurgerConfig validate() {
            try {
                // A null guid also fails here and is reported as an IllegalArgumentException.
                UUID.fromString(guid);
            } catch (Exception ex) {
                throw new IllegalArgumentException("GUID null or in invalid format", ex);
            }
            if (TextUtils.isEmpty(profileId)) {
                throw new IllegalArgumentException("Profile ID is not set");
            }
            // auid may be null. A 16-character auid is accepted without checking. Any other length
            // must parse as a UUID.
            if (auid != null && auid.length() != 16) {
                try {
                    UUID.fromString(auid);
                } catch (Exception ex) {
                    throw new IllegalArgumentException("AUID in invalid format", ex);
                }
            }
            // Zero is accepted; only negative codes fail.
            if (productCode < 0) {
                throw new IllegalArgumentException("Product Code is not set");
            }
            // Unlike productCode, zero is rejected here, so the prefix must be at least 1.
            if (productEventTypePrefix <= 0) {
                throw new IllegalArgumentException("Product EventType Prefix is not set");
            }
            if (TextUtils.isEmpty(productVersion)) {
                throw new IllegalArgumentException("Product Version is not set");
            }
            if (okHttpClient == null) {
                throw new IllegalArgumentException("OkHttpClient is not set");
            }

            // Zero means "not set" for the numeric fields below. Negative values are kept as they
            // are. For example, sendingInterval 0 becomes 3,600,000 ms.
            if (sendingInterval == 0L) {
                sendingInterval = DEFAULT_SENDING_INTERVAL;
            }

            // Zero becomes 500.
            if (envelopeCapacity == 0) {
                envelopeCapacity = 500;
            }

            if (queueCapacity == 0) {
                queueCapacity = 500;
            }

            if (filteringRules == null) {
                filteringRules = DEFAULT_FILTERING_RULES;
            }

            if (heartbeatInterval == 0L) {
                heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
            }

            if (flushInterval == 0L) {
                flushInterval = DEFAULT_FLUSH_INTERVAL;
            }

            return new BurgerConfig(this);
        }
    }
}
