package com.avast.android.batterysaver.core;

import android.content.Context;

/**
 * Creates the protocol client of a server environment.
 */
public final class ProtocolClientFactory {

    private ProtocolClientFactory() {
    }

    public static ProtocolClient create(Context context, ServerEnvironment environment) {
        // the system property "protocol.server.url" points the requests at another server (the build's tests: this machine)
        return new ProtocolClient(System.getProperty("protocol.server.url",
                "https://" + environment.name().toLowerCase() + ".protocol.example/"));
    }
}
