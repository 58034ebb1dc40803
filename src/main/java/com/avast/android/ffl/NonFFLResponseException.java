package com.avast.android.ffl;

import java.io.IOException;

import retrofit.client.Response;

/**
 * The answer did not come in the FFL protocol (for example from a proxy); the response is kept.
 */
public class NonFFLResponseException extends IOException {

    private final Response response;

    public NonFFLResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
