package com.avast.android.vaar.retrofit.client;

import retrofit.client.Header;
import retrofit.client.Response;

class HeaderFinder {

    /**
     * Matching is exact and case-sensitive, and the first match wins. Returns null when no header
     * has the name.
     */
    static Header findHeader(Response response, String name) {
        Header statusHeader = null;
        for (Header header : response.getHeaders()) {
            if (header.getName().equals(name)) {
                statusHeader = header;
                break;
            }
        }
        return statusHeader;
    }

}
