/*
 * Holds the settings for push registration and message delivery, assembled through
 * PushRequestBuilder. The builder collects a context, listeners, an HTTP client, product id,
 * server URL, AvastId entries and the new-install flag. build() checks the mandatory values and
 * passes the builder to the private constructor, which copies them into final fields. PushReceiver
 * reads the listeners from this object when dispatching messages, and passes the whole config to
 * getHeartBeatApi when it confirms a heartbeat.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Config for the push server.
 */
public class PushConfig {
    private final Context applicationContext;
    /**
     * Each of these listeners receives messages whose MODULE_ID equals its module id; PushReceiver
     * stops at the first match.
     */
    private final List<NotificationCenterExtension> moduleListeners;
    private final PushMessageListener pushMessageListener;
    private final Client ffl2Client;
    private final String productId;
    private final String pushServerUrl;
    private final List<PushProto.AvastId> avastIds;
    /**
     * Holds "PUSH" first, then the module id of each listener in the order they were added;
     * repeated ids are kept.
     */
    private final List<String> modules;
    private final Set<String> tags;
    private final RestAdapter.LogLevel logLevel;
    /**
     * Unboxed from the builder's Boolean. The constructor is only reached through build(), which
     * rejects a null flag, so the unboxing cannot hit null.
     */
    private final boolean newInstall;

    private PushConfig(PushRequestBuilder builder) {
        applicationContext = builder.context;
        pushMessageListener = builder.pushMessageListener;
        // The listener list and the AvastId list are copied, so builder calls made after build()
        // leave this config's copies alone. modules and tags keep the builder's own collections.
        moduleListeners = new ArrayList<>(builder.moduleListeners);
        ffl2Client = builder.client;
        productId = builder.productId;
        pushServerUrl = builder.pushServerUrl;
        avastIds = new ArrayList<>(builder.avastIds);
        modules = builder.modules;
        tags = builder.tags;
        logLevel = builder.logLevel;
        newInstall = builder.newInstall;
    }

    /**
     * Each call returns a new builder whose module list already holds "PUSH".
     */
    public static PushRequestBuilder builder() {
        return new PushRequestBuilder();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public PushMessageListener getPushMessageListener() {
        return pushMessageListener;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes what this config and
     * PushReceiver see.
     */
    public List<NotificationCenterExtension> getModuleListeners() {
        return moduleListeners;
    }

    public Client getFfl2Client() {
        return ffl2Client;
    }

    public String getProductId() {
        return productId;
    }

    public String getPushServerUrl() {
        return pushServerUrl;
    }

    public List<PushProto.AvastId> getAvastIds() {
        return avastIds;
    }

    public List<String> getModules() {
        return modules;
    }

    public Set<String> getTags() {
        return tags;
    }

    public RestAdapter.LogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isNewInstall() {
        return newInstall;
    }

    /**
     * The build number, partner id ("secret"), flavor and user id a registration carries: the app's
     * builder sets none of them, so they keep the empty values of the registration's fields.
     */
    public int getBuildNumber() {
        return 0;
    }

    public String getSecret() {
        return "";
    }

    public String getFlavor() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    /**
     * Compares newInstall first and then every reference field, treating two nulls as equal.
     * Configs are equal only when all eleven fields match, the context and listeners included, by
     * their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PushConfig that = (PushConfig) o;

        if (newInstall != that.newInstall) {
            return false;
        }
        if (applicationContext != null ? !applicationContext.equals(that.applicationContext) : that.applicationContext != null) {
            return false;
        }
        if (pushMessageListener != null ? !pushMessageListener.equals(that.pushMessageListener) : that.pushMessageListener != null) {
            return false;
        }
        if (moduleListeners != null ? !moduleListeners.equals(that.moduleListeners) : that.moduleListeners != null) {
            return false;
        }
        if (ffl2Client != null ? !ffl2Client.equals(that.ffl2Client) : that.ffl2Client != null) {
            return false;
        }
        if (productId != null ? !productId.equals(that.productId) : that.productId != null) {
            return false;
        }
        if (pushServerUrl != null ? !pushServerUrl.equals(that.pushServerUrl) : that.pushServerUrl != null) {
            return false;
        }
        if (avastIds != null ? !avastIds.equals(that.avastIds) : that.avastIds != null) {
            return false;
        }
        if (modules != null ? !modules.equals(that.modules) : that.modules != null) {
            return false;
        }
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) {
            return false;
        }
        // The double negation yields true when both logLevel values are null, or when they are
        // equal.
        return !(logLevel != null ? !logLevel.equals(that.logLevel) : that.logLevel != null);

    }

    /**
     * Combines the same eleven fields as equals through a multiply-by-31 chain, counting null as
     * 0. For example, with every reference field null and newInstall true, result stays 0 through
     * the chain and ends as 31*0+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = applicationContext != null ? applicationContext.hashCode() : 0;
        result = 31 * result + (pushMessageListener != null ? pushMessageListener.hashCode() : 0);
        result = 31 * result + (moduleListeners != null ? moduleListeners.hashCode() : 0);
        result = 31 * result + (ffl2Client != null ? ffl2Client.hashCode() : 0);
        result = 31 * result + (productId != null ? productId.hashCode() : 0);
        result = 31 * result + (pushServerUrl != null ? pushServerUrl.hashCode() : 0);
        result = 31 * result + (avastIds != null ? avastIds.hashCode() : 0);
        result = 31 * result + (modules != null ? modules.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        // A null logLevel skips this step entirely, including the multiplication by 31, rather
        // than adding 0. Equal configs still hash alike, since equal configs are either both null
        // here or both non-null.
        if (logLevel != null) {
            result = 31 * result + logLevel.hashCode();
        }
        result = 31 * result + (newInstall ? 1 : 0);
        return result;
    }

    /**
     * The labels carry an m prefix and name moduleListeners mModulePushMessageListener, so they do
     * not match the field names.
     */
    @Override
    public String toString() {
        return "PushConfig{" +
            "mApplicationContext=" + applicationContext +
            ", mPushMessageListener=" + pushMessageListener +
            ", mModulePushMessageListener=" + moduleListeners +
            ", mFfl2Client=" + ffl2Client +
            ", mProductId='" + productId + '\'' +
            ", mPushServerUrl='" + pushServerUrl + '\'' +
            ", mAvastIds=" + avastIds +
            ", mModules=" + modules +
            ", mTags=" + tags +
            ", mLogLevel=" + logLevel +
            ", mNewInstall=" + newInstall +
            '}';
    }

    /**
     * Builder for the push config.
     */
    public static class PushRequestBuilder {
        private Context context;
        /**
         * Starts empty. addModuleListener appends to this list and to modules in step.
         */
        private List<NotificationCenterExtension> moduleListeners = new ArrayList<>();
        private PushMessageListener pushMessageListener;
        private Client client;
        private String productId;
        private String pushServerUrl;
        private List<PushProto.AvastId> avastIds = new ArrayList<>();
        private List<String> modules = new ArrayList<>();
        private Set<String> tags = new HashSet<>();
        private RestAdapter.LogLevel logLevel;
        /**
         * Boxed so that an unset flag stays null and fails isValid; callers must set a value
         * explicitly.
         */
        private Boolean newInstall;

        /**
         * Seeding "PUSH" here puts it ahead of any listener ids in every config this builder
         * produces.
         */
        private PushRequestBuilder() {
            modules.add("PUSH");
        }

        /**
         * Set preferred context.
         * @param context application's context.
         * @return instance of the builder.
         */
        public PushRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * You can register a {@link NotificationCenterExtension} to fetch push messages targeted for this module.
         * @param moduleListener
         * @return instance of the builder.
         */
        public PushRequestBuilder addModuleListener(NotificationCenterExtension moduleListener) {
            // Adding the same listener twice puts it twice in both lists.
            moduleListeners.add(moduleListener);
            modules.add(moduleListener.getModuleId());
            return this;
        }

        /**
         * Set FFL2 client.
         * @param client
         * @return instance of the builder.
         */
        public PushRequestBuilder setClient(Client client) {
            this.client = client;
            return this;
        }

        /**
         * Set product id.
         * @param productId
         * @return instance of the builder.
         */
        public PushRequestBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Set push server url.
         * @param pushServerUrl
         * @return instance of the builder.
         */
        public PushRequestBuilder setPushServerUrl(String pushServerUrl) {
            this.pushServerUrl = pushServerUrl;
            return this;
        }

        /**
         * Add Avast User id.
         * @param type
         * @param guid
         * @return instance of the builder.
         */
        public PushRequestBuilder addAvastId(int type, String guid) {
            // Each call appends one AvastId message built from the type and guid, keeping order
            // and duplicates.
            avastIds.add(PushProto.AvastId.newBuilder().setType(type).setGuid(guid).build());
            return this;
        }

        /**
         * @param newInstall whether this is a new install.
         * @return instance of the builder.
         */
        public PushRequestBuilder setNewInstall(boolean newInstall) {
            this.newInstall = newInstall;
            return this;
        }

        /**
         * Requires a context, a client, a product id, a server URL and an explicit newInstall,
         * plus at least one delivery path: the general listener or one or more module listeners.
         * AvastId entries, tags and the log level are optional.
         */
        private boolean isValid() {
            return context != null && (pushMessageListener != null || !moduleListeners.isEmpty()) &&
                client != null && productId != null && pushServerUrl != null &&
                newInstall != null;
        }

        /**
         * Build PushConfig.
         * @return instance of the PushConfig.
         */
        public PushConfig build() {
            // The setters accept null freely; validation happens only here, when build() is
            // called.
            if (!isValid()) {
                throw new IllegalArgumentException("Some of the mandatory arguments are missing");
            }
            return new PushConfig(this);
        }
    }
}
