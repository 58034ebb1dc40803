package com.avast.android.batterysaver.core;

/**
 * The server service a protocol request goes to; its path is appended to the environment's address.
 */
public enum ProtocolConfig {
    AGGREGATION("aggregation");

    final String path;

    ProtocolConfig(String path) {
        this.path = path;
    }
}
