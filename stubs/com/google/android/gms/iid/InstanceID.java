package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for play-services-iid's InstanceID (not served). GCM is a Google service that is not rebuilt: no
 * token can be had, so getToken fails as the client does when the Google service is not there.
 */
public class InstanceID {

    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    /** The token that lets the sender push to this app; here always the "service not available" error. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
