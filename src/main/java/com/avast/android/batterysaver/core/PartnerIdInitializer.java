package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.partner.PartnerIdProvider;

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
     * Does nothing when PartnerIdProvider.a().c() returns true.
     */
    public void initialize() {
        // initialize ffl api and partner id service
        if (!PartnerIdProvider.a().c()) {
            com.avast.android.ffl2.api.a fflApiClient
                    = FeedbackManager.getInstance().getApi();

            // Returns without configuring, so a later call can try again once the API client
            // exists.
            if (fflApiClient == null) {
                LogTags.UTIL.verbose("PartnerId restore/provider was unable to initialize, missing FFL client.");
                return;
            }

            // Prepares FFL client.
            com.avast.android.vaar.retrofit.client.b fflClient = new com.avast.android.vaar.retrofit.client.b(fflApiClient);

            // An IllegalStateException from building or applying the config is logged, not
            // rethrown, and the provider stays unconfigured.
            try {
                final com.avast.android.partner.b config = com.avast.android.partner.b.e()
                        .a(com.avast.android.partner.b.a.ABS)
                        //Context of application
                        .a(context)
                        //Object for requesting Device Control server via FFL API
                        .a(fflClient)
                        //Url of Device Control server
                        .a("http://device-control.example")
                        .a();

                PartnerIdProvider.a().a(config);
            } catch (IllegalStateException e) {
                LogTags.UTIL.verbose(e, "PartnerId restore/provider was unable to initialize, illegal arguments for init.");
            }
        }
    }
}
