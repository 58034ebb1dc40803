/*
 * Settings holder for initializing Adc, created only through AdcConfigBuilder. build rejects a
 * config without a context, options, server URL or a non-zero app id; the other values are not
 * checked. The period defaults to one day, and setPeriodSeconds may raise a value that is too
 * small.
 */
package com.avast.android.adc;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.avast.android.batterysaver.core.AdcLog;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.google.protobuf.ByteString;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;

public final class AdcConfig {

    /**
     * 15 minutes is 900 seconds, so the minimum is 901, one second above that.
     */
    private static final int MIN_PERIOD_SECONDS = (int) (TimeUnit.MINUTES.toSeconds(15) + 1);

    private final Context context;
    private final FeedbackManager options;
    private final String serverUrl;
    private final String apiKey;
    private final int appId;
    private final RestAdapter.LogLevel logLevel;
    private final List<Integer> ids;
    private SparseArray<ByteString> messageTypes;
    /**
     * Boxed, but the builder always supplies an int, so unboxing in getPeriodSeconds never meets
     * null.
     */
    private Integer periodSeconds;

    private AdcConfig(AdcConfigBuilder builder) {
        this.context = builder.context;
        this.options = builder.options;
        this.serverUrl = builder.serverUrl;
        this.apiKey = builder.apiKey;
        this.appId = builder.appId;
        this.messageTypes = builder.messageTypes;
        this.periodSeconds = builder.periodSeconds;
        this.logLevel = builder.logLevel;
        this.ids = builder.ids;
    }

    public static AdcConfigBuilder builder() {
        return new AdcConfigBuilder();
    }

    public int getPeriodSeconds() {
        return periodSeconds;
    }

    public Context getContext() {
        return context;
    }

    public FeedbackManager getOptions() {
        return options;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getAppId() {
        return appId;
    }

    public SparseArray<ByteString> getMessageTypes() {
        return messageTypes;
    }

    public RestAdapter.LogLevel getLogLevel() {
        return logLevel;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public static class AdcConfigBuilder {
        private Context context;
        private FeedbackManager options;
        private String serverUrl;
        private String apiKey;
        private int appId;
        /**
         * One day, 24 × 3600 = 86400 seconds, used when setPeriodSeconds is never called; it is
         * not run through the minimum check, which it already exceeds.
         */
        private int periodSeconds = 86400;
        private SparseArray<ByteString> messageTypes;
        private RestAdapter.LogLevel logLevel;
        private List<Integer> ids;

        private AdcConfigBuilder() {

        }

        public AdcConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdcConfigBuilder setOptions(FeedbackManager options) {
            this.options = options;
            return this;
        }

        public AdcConfigBuilder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public AdcConfigBuilder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public AdcConfigBuilder setPeriodSeconds(int periodSeconds) {
            // on Android 7.0 (= SDK 24) and higher, periods below the allowed minimum are raised to it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && periodSeconds < MIN_PERIOD_SECONDS) {
                // Example: on API 24 a request of 600 is stored as 901 and a warning is logged; on
                // API 23 the 600 is kept as given, and on any API 3600 is kept.
                this.periodSeconds = MIN_PERIOD_SECONDS;
                AdcLog.LOG.warning(
                        "For SDK %d min period is %d seconds, but it was set to %d. Allowed minimum used instead.",
                        Build.VERSION.SDK_INT, MIN_PERIOD_SECONDS, periodSeconds);
            } else {
                this.periodSeconds = periodSeconds;
            }

            return this;
        }

        public AdcConfigBuilder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        private boolean isValid() {
            // appId is a primitive, so 0 counts as unset; apiKey is not checked, so build accepts
            // a null key.
            return context != null && options != null && serverUrl != null && appId != 0;
        }

        public AdcConfig build() {
            if (!isValid()) {
                throw new IllegalArgumentException("Some of the mandatory arguments have not been initialized!");
            }

            // The config takes the builder's field values at this point, so later setter calls on
            // the same builder do not change a config already built, though the SparseArray and
            // List objects are shared.
            return new AdcConfig(this);
        }
    }
}
