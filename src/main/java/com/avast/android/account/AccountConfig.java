package com.avast.android.account;

import android.content.Context;

import com.avast.android.batterysaver.core.AccountCallback;
import com.avast.android.batterysaver.core.FeedbackManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;

/**
 * Immutable settings created through Builder. build() rejects a config that lacks a context,
 * client id, client secret or identity provider.
 */
public class AccountConfig {

    private final Context context;
    private final String clientId;
    private final String clientSecret;
    private final FeedbackManager identityProvider;
    private final String endpoint;
    private final List<String> scopes;
    private final AccountCallback logger;
    private final RestAdapter.LogLevel logLevel;

    private AccountConfig(Builder builder) {
        context = builder.context;
        clientId = builder.clientId;
        clientSecret = builder.clientSecret;
        identityProvider = builder.identityProvider;
        endpoint = builder.endpoint;
        // The list is shared with the builder, not copied.
        scopes = builder.scopes;
        logger = builder.logger;
        logLevel = builder.logLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public FeedbackManager getIdentityProvider() {
        return identityProvider;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public AccountCallback getLogger() {
        return logger;
    }

    public RestAdapter.LogLevel getLogLevel() {
        return logLevel;
    }

    public static class Builder {
        private Context context;
        private String clientId;
        private String clientSecret;
        private FeedbackManager identityProvider;
        private String endpoint;
        /**
         * Starts empty, so scopes is never null.
         */
        private List<String> scopes = new ArrayList<>();
        private AccountCallback logger;
        private RestAdapter.LogLevel logLevel;

        private Builder() {
            // Private
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setIdentityProvider(FeedbackManager identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        private boolean isValid() {
            // Only null is checked; empty strings pass.
            return context != null && clientId != null && clientSecret != null && identityProvider != null;
        }

        /**
         * The builder can be reused, and each call makes a new config from its current values.
         */
        public AccountConfig build() {
            if (!isValid()) {
                throw new IllegalArgumentException("Some of the mandatory arguments have not been initialized!");
            }

            return new AccountConfig(this);
        }

    }

}
