package com.avast.android.batterysaver.core;

import android.content.Context;
import android.text.TextUtils;

import retrofit.client.Client;

/**
 * Immutable settings for FeedbackManager.applicationInit. Create it through builder(), whose
 * build() validates the values.
 */
public class FeedbackConfig {
    private Context context;
    private String accountType;
    private String accountName;
    private Client client;
    private boolean accountsRequired;

    private FeedbackConfig(Builder builder) {
        this.context = builder.context;
        this.accountType = builder.accountType;
        this.client = builder.client;
        this.accountsRequired = builder.accountsRequired;
        this.accountName = builder.accountName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getAccountType() {
        return accountType;
    }

    public Client getClient() {
        return client;
    }

    public boolean isAccountsRequired() {
        return accountsRequired;
    }

    public String getAccountName() {
        return accountName;
    }

    public static class Builder {
        private Context context;
        private String accountType;
        private String accountName;
        private Client client;
        /**
         * When accountsRequired is false, applicationInit skips the GET_ACCOUNTS check.
         */
        private boolean accountsRequired = false;

        private Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setClient(Client client) {
            this.client = client;
            return this;
        }

        public Builder setAccountsRequired(boolean accountsRequired) {
            this.accountsRequired = accountsRequired;
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        /**
         * Needs a non-null context and account type, plus either a non-empty account name or a
         * non-empty release sign key hash.
         */
        private boolean isValid() {
            boolean mandatoryValuesOk = context != null && accountType != null;
            boolean oneOfIsPresent = !TextUtils.isEmpty(accountName) || !TextUtils.isEmpty(ReleaseSignKeyProvider.getReleaseSignKeyHash(context));
            return mandatoryValuesOk && oneOfIsPresent;
        }

        public FeedbackConfig build() {
            if (!isValid()) {
                throw new IllegalArgumentException("Some mandatory arguments are missing");
            }
            return new FeedbackConfig(this);
        }
    }
}
