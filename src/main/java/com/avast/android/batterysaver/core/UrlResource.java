package com.avast.android.batterysaver.core;

/**
 * A resource of a feed component given by URL (an image that is fetched ahead of showing).
 */
public class UrlResource {

    private final String url;

    public UrlResource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
