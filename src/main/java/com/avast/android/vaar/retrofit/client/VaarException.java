package com.avast.android.vaar.retrofit.client;

import retrofit.client.Response;

/**
 * A positive Vaar status code is returned
 */
public class VaarException extends RuntimeException {

    private final String url;
    private final Response response;
    private final int statusCode;

    /**
     * response must be non-null, because the message reads its reason. For example, status 3 with
     * reason "OK" gives the message "3 OK".
     */
    public VaarException(String url, Response response, int statusCode) {
        super(statusCode + " " + response.getReason());

        this.url = url;
        this.response = response;
        this.statusCode = statusCode;
    }

    public Response getResponse() {
        return response;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
