package com.avast.android.partner;

import android.content.Context;

import retrofit.client.Client;

public class PartnerConfig {

    private final Product2 product;

    private final Context context;

    private final Client client;

    private final String endpoint;

    /**
     * Products and their codes.
     *
     */
    public enum Product2 {
        /**
         * Each constant carries its code string as written, and getCode returns it unchanged,
         * including the AMS code that contains '|' characters.
         */
        AAL("aal"), AAT("aat"), ABK("abk"), ABS("abs"), ACL("acl"), AMS("ams|ams5|hp"), APM("apm"), ASL("asl"), AWF("awf"), FEED_SDK("afsdk");

        private final String code;

        Product2(final String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * @param builder the builder with all required values set
     */
    private PartnerConfig(final Builder builder) {
    	// Only Builder.build calls this, after the completeness check, so every field here is
    	// non-null.
    	this.product = builder.product;
    	this.context = builder.context;
    	this.client = builder.client;
    	this.endpoint = builder.endpoint;
    }

    public Product2 getProduct() {
        return product;
    }


    public Context getContext() {
        return context;
    }


    public Client getClient() {
        return client;
    }


    public String getEndpoint() {
        return endpoint;
    }

    /**
     * @return new builder for this class
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This class is used to build Partner Config object in a clean way, which
     * is required as there are four parameters that have to be set.
     */
    public static class Builder {
        public Product2 product;

        private Context context;

        private Client client;

        private String endpoint;

        public Builder setProduct(Product2 product2) {
        	this.product = product2;
        	return this;
        }
        
        /**
         * @param context
         *                context used by the library
         * @return builder instance
         */
        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        /**
         * @param client
         *                Retrofit client used for the API calls
         * @return builder instance
         */
        public Builder setClient(final Client client) {
            this.client = client;
            return this;
        }

        /**
         * @param endpoint
         *                the target endpoint
         * @return builder instance
         */
        public Builder setEndpoint(final String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * @return new {@link PartnerConfig} object with all set values
         * @throws IllegalStateException if a mandatory parameter is not set
         */
        public PartnerConfig build() throws IllegalStateException {
            // The completeness check and the copy into the new object run under the builder's own
            // lock.
            synchronized (this) {
                if (isComplete()) {
                    return new PartnerConfig(this);
                } else {
                    throw new IllegalStateException("Mandatory params are not set.");
                }
            }
        }

        /**
         * @return true if all mandatory parameters are set properly
         */
        private boolean isComplete() {
            // All four values must be set. Only null is rejected, so an empty endpoint string
            // passes.
            return product != null && context != null && client != null && endpoint != null;
        }
    }
}
