package com.avast.android.ffl.v2;

import java.io.IOException;

/**
 * Carries the server's clock, in milliseconds, taken from the body of a status 443 reply.
 */
public class InvalidRequestTimeException extends IOException {

    private final long serverTime;

    public InvalidRequestTimeException(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

}
