package com.avast.android.vaar.retrofit.client;

import retrofit.client.Response;

/**
 * Vaar status code is missing or invalid (less than 0)
 */
public class InvalidVaarStatusException extends RuntimeException {

    private final String url;
    private final Response response;
    private final Integer statusCode;

    /**
     * statusCode is null when the Vaar-Status header is absent. response must be non-null, because
     * the message reads its reason.
     */
    public InvalidVaarStatusException(String url, Response response, Integer statusCode) {
        super("Vaar status: " + statusCode + ", reason: " + response.getReason());

        this.url = url;
        this.response = response;
        this.statusCode = statusCode;
    }
}
