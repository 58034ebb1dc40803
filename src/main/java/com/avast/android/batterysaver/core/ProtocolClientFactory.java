package com.avast.android.batterysaver.core;

import android.content.Context;

/**
 * Creates the protocol client of a server environment.
 */
public final class ProtocolClientFactory {

    private ProtocolClientFactory() {
    }

    public static ProtocolClient create(Context context, ServerEnvironment environment) {
        return new ProtocolClient("https://" + environment.name().toLowerCase() + ".protocol.example/");
    }
}
