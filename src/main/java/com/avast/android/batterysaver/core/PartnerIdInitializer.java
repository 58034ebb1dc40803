package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.ffl2.api.FflRetrofitClient;
import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.vaar.retrofit.client.EnvelopeClient;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnerIdInitializer {

    final Context context;

    @Inject
    public PartnerIdInitializer(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when PartnerIdProvider.getInstance().isReady() returns true.
     */
    public void initialize() {
        // initialize ffl api and partner id service
        if (!PartnerIdProvider.getInstance().isReady()) {
            FflRetrofitClient fflApiClient
                    = FeedbackManager.getInstance().getApi();

            // Returns without configuring, so a later call can try again once the API client
            // exists.
            if (fflApiClient == null) {
                LogTags.UTIL.verbose("PartnerId restore/provider was unable to initialize, missing FFL client.");
                return;
            }

            // Prepares FFL client.
            EnvelopeClient fflClient = new EnvelopeClient(fflApiClient);

            // An IllegalStateException from building or applying the config is logged, not
            // rethrown, and the provider stays unconfigured.
            try {
                final PartnerConfig config = PartnerConfig.builder()
                        .setProduct(PartnerConfig.Product2.ABS)
                        //Context of application
                        .setContext(context)
                        //Object for requesting Device Control server via FFL API
                        .setClient(fflClient)
                        //Url of Device Control server
                        .setEndpoint(System.getProperty("partner.server.url", "http://device-control.example"))
                        .build();

                PartnerIdProvider.getInstance().initialize(config);
            } catch (IllegalStateException e) {
                LogTags.UTIL.verbose(e, "PartnerId restore/provider was unable to initialize, illegal arguments for init.");
            }
        }
    }
}
